/*
 * Tests drive SdtTracer and SdtSpan the way an application would, then read the ended spans back
 * from the in-memory SDK that the extension registers globally. OtelTracer takes its tracer from
 * that global instance. Each test names its spans uniquely, ends them, and then looks them up with
 * exported(). Spans that are never ended never reach otel.getSpans(), so they cannot be looked up.
 */
package com.beldalor.beldalor;

import static org.junit.jupiter.api.Assertions.*;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.trace.SpanKind;
import io.opentelemetry.api.trace.StatusCode;
import io.opentelemetry.sdk.testing.junit5.OpenTelemetryExtension;
import io.opentelemetry.sdk.trace.data.EventData;
import io.opentelemetry.sdk.trace.data.SpanData;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/** Traces through the Sdt classes as an application does, reading the spans back from the SDK. */
class SdtTracerTest
{
   /**
    * Static, so one in-memory SDK serves the whole class; only spans that have ended appear in
    * otel.getSpans().
    */
   @RegisterExtension
   static final OpenTelemetryExtension otel = OpenTelemetryExtension.create();

   private final SdtTracer tracer = new SdtTracer();

   private SpanData exported( String name )
   {
      // Takes the first exported span with this name; if none has ended under that name,
      // orElseThrow fails the test with NoSuchElementException.
      return otel.getSpans().stream().filter(s -> s.getName().equals(name)).findFirst().orElseThrow();
   }

   @Test
   void spansAreExportedWithTheirNameAndKind( )
   {
      tracer.createspan("plain").end();
      tracer.createspan("consumer", (byte)4).end();
      // Code 9 is outside the kind codes 0 to 4, so OtelTracer falls back to INTERNAL, the same
      // kind the no-kind overload gives.
      tracer.createspan("unknown kind", (byte)9).end();
      assertEquals(SpanKind.INTERNAL, exported("plain").getKind());
      assertEquals(SpanKind.CONSUMER, exported("consumer").getKind());
      assertEquals(SpanKind.INTERNAL, exported("unknown kind").getKind());
   }

   @Test
   void aSpanStartedUnderAContextIsItsChild( )
   {
      SdtSpan parent = tracer.createspan("parent", (byte)1);
      // The context is taken before the parent ends, so a child can still be started under it
      // after the parent has been exported.
      SdtTraceContext context = parent.getgxTv_SdtSpan_Context();
      parent.end();
      tracer.createspan("child", context, (byte)2).end();
      SpanData child = exported("child");
      assertEquals(exported("parent").getTraceId(), child.getTraceId());
      assertEquals(exported("parent").getSpanId(), child.getParentSpanId());
   }

   @Test
   void currentspanIsTheOpenSpanUntilItEnds( )
   {
      SdtSpan outer = tracer.createspan("outer");
      SdtSpan inner = tracer.createspan("inner");
      // Inner was started while outer was current, so it is both current now and outer's child.
      assertEquals(inner.getgxTv_SdtSpan_Spanid(), tracer.currentspan().getgxTv_SdtSpan_Spanid());
      inner.end();
      // Ending inner closes its scope, which makes outer current again.
      assertEquals(outer.getgxTv_SdtSpan_Spanid(), tracer.currentspan().getgxTv_SdtSpan_Spanid());
      assertEquals(outer.getgxTv_SdtSpan_Spanid(), exported("inner").getParentSpanId());
      tracer.currentspan().end();
      // With both spans ended, nothing is current, and currentspan wraps the invalid span, whose
      // span id is sixteen zeros.
      assertEquals("0000000000000000", tracer.currentspan().getgxTv_SdtSpan_Spanid());
   }

   @Test
   void attributesKeepTheirTypes( )
   {
      SdtSpan span = tracer.createspan("attributes");
      span.setstringattribute("customer", "ana");
      span.setlongattribute("items", 3);
      // 12.5 is exact in binary, so the BigDecimal reads back as the double 12.5 with no rounding.
      span.setdoubleattribute("total", new BigDecimal("12.5"));
      span.setbooleanattribute("paid", true);
      span.end();
      SpanData data = exported("attributes");
      assertEquals("ana", data.getAttributes().get(AttributeKey.stringKey("customer")));
      assertEquals(3L, data.getAttributes().get(AttributeKey.longKey("items")));
      assertEquals(12.5, data.getAttributes().get(AttributeKey.doubleKey("total")));
      assertEquals(true, data.getAttributes().get(AttributeKey.booleanKey("paid")));
   }

   @Test
   void recordexceptionAddsAnExceptionEvent( )
   {
      SdtSpan span = tracer.createspan("failing");
      span.recordexception("out of stock");
      span.end();
      // The exception event from recordexception is the only event on the span, so it sits at
      // index 0.
      EventData event = exported("failing").getEvents().get(0);
      assertEquals("exception", event.getName());
      assertEquals("out of stock", event.getAttributes().get(AttributeKey.stringKey("exception.message")));
   }

   @Test
   void setstatusSetsTheCodeAndMessage( )
   {
      SdtSpan failed = tracer.createspan("failed");
      failed.setstatus((byte)2, "payment refused");
      // Code 5 is outside 0 to 2, so this call is ignored and the earlier ERROR with its message
      // stays.
      failed.setstatus((byte)5, "unknown code");
      failed.end();
      SdtSpan ok = tracer.createspan("ok");
      ok.setstatus((byte)1);
      ok.end();
      assertEquals(StatusCode.ERROR, exported("failed").getStatus().getStatusCode());
      assertEquals("payment refused", exported("failed").getStatus().getDescription());
      assertEquals(StatusCode.OK, exported("ok").getStatus().getStatusCode());
   }

   @Test
   void baggageAddsUpAndReachesAChild( )
   {
      SdtSpan span = tracer.createspan("baggage");
      span.addbaggage("customer", "ana");
      // Each addbaggage builds on the span's own context, so the context returned here holds both
      // customer and cart.
      SdtTraceContext context = span.addbaggage("cart", "42");
      assertEquals("ana", span.getbaggageitem("customer", context));
      // An absent key gives an empty string, not null.
      assertEquals("", span.getbaggageitem("absent", context));
      SdtSpan child = tracer.createspan("baggage child", context, (byte)0);
      assertEquals("42", child.getbaggageitem("cart", child.getgxTv_SdtSpan_Context()));
      // The test expects a newly made SdtTraceContext to still yield the customer entry while the
      // child is current.
      assertEquals("ana", child.getbaggageitem("customer", new SdtTraceContext()));
      child.end();
      span.end();
   }

   @Test
   void idsMatchTheSpanContextAndRecordingStopsAtEnd( )
   {
      SdtSpan span = tracer.createspan("ids");
      SdtSpanContext context = span.getgxTv_SdtSpan_Spancontext();
      assertEquals(span.getgxTv_SdtSpan_Traceid(), context.getgxTv_SdtSpanContext_Traceid());
      assertEquals(span.getgxTv_SdtSpan_Spanid(), context.getgxTv_SdtSpanContext_Spanid());
      assertTrue(span.getgxTv_SdtSpan_Isrecording());
      span.end();
      assertFalse(span.getgxTv_SdtSpan_Isrecording());
      assertEquals(exported("ids").getSpanId(), span.getgxTv_SdtSpan_Spanid());

      // A span made without a tracer ends without exporting anything, which is why the count below
      // is 1, the "ids" span alone.
      new SdtSpan().end();
      assertEquals("00000000000000000000000000000000", new SdtSpanContext().getgxTv_SdtSpanContext_Traceid());
      assertEquals("0000000000000000", new SdtSpanContext().getgxTv_SdtSpanContext_Spanid());
      assertEquals(1, otel.getSpans().size());
   }

   @Test
   void domainsDescribeTheirCodesInOrder( )
   {
      assertEquals("Consumer", gxdomainspankind.getDescription(null, (byte)4));
      // Codes outside a domain's range describe as an empty string.
      assertEquals("", gxdomainspankind.getDescription(null, (byte)5));
      // getValues lists a domain's codes in ascending order.
      assertEquals(List.of((byte)0, (byte)1, (byte)2, (byte)3, (byte)4), gxdomainspankind.getValues());
      assertEquals("Error", gxdomainspanstatuscode.getDescription(null, (byte)2));
      assertEquals("", gxdomainspanstatuscode.getDescription(null, (byte)3));
      assertEquals(List.of((byte)0, (byte)1, (byte)2), gxdomainspanstatuscode.getValues());
   }

   @Test
   void cloneAndJsonCarryTheHeldSpan( )
   {
      SdtSpan span = tracer.createspan("json");
      // Clone is shallow, so the copy holds the very same external instance.
      assertSame(span.getExternalInstance(), span.Clone().getExternalInstance());
      JSONObject json = (JSONObject)span.GetJSONObject(true);
      // The JSON of the held span carries the same trace and span ids that the getters return.
      assertEquals(span.getgxTv_SdtSpan_Traceid(), json.getString("traceId"));
      assertEquals(span.getgxTv_SdtSpan_Spanid(), json.getString("spanId"));
      span.end();
      // The test expects no JSON for a span made without a tracer.
      assertNull(new SdtSpan().GetJSONObject(true));
   }
}
