// Stand-in for the runtime's com.genexus.opentelemetry.OtelSpan: the OpenTelemetry API does the
// work. A span that OtelTracer starts is current, in its own context, until endSpan.
package com.genexus.opentelemetry;

import io.opentelemetry.api.baggage.Baggage;
import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.StatusCode;
import io.opentelemetry.context.Context;
import io.opentelemetry.context.ContextKey;
import io.opentelemetry.context.Scope;

public class OtelSpan
{
   /* Marks, in a started span's context, the OtelSpan that OtelTracer.getCurrentSpan gives. */
   static final ContextKey<OtelSpan> KEY = ContextKey.named("com.genexus.opentelemetry.OtelSpan");

   /* Indexed by gxdomainspanstatuscode's codes: 0 Unset, 1 Ok, 2 Error. */
   private static final StatusCode[] STATUSES = { StatusCode.UNSET, StatusCode.OK, StatusCode.ERROR };

   final Span span;
   private Context context;
   private Context previous;
   private Scope scope;

   /** OpenTelemetry's invalid span: what it is asked does nothing, and its ids are all zeros. */
   public OtelSpan( )
   {
      this( Span.getInvalid(), Context.root());
   }

   /* Wraps a span that the given context holds, without making it current. */
   OtelSpan( Span span, Context context )
   {
      this.span = span;
      this.context = context;
   }

   static OtelSpan start( Span span, Context parent )
   {
      OtelSpan started = new OtelSpan(span, parent.with(span));
      started.context = started.context.with(KEY, started);
      started.previous = Context.current();
      started.scope = started.context.makeCurrent();
      return started;
   }

   /** Ends the span and gives back the context that was current before it started. */
   public GXTraceContext endSpan( )
   {
      span.end();
      if ( scope != null )
      {
         scope.close();
         scope = null;
      }
      return new GXTraceContext(previous == null ? Context.current() : previous);
   }

   public void recordException( String message )
   {
      span.addEvent("exception", Attributes.of(AttributeKey.stringKey("exception.message"), message));
   }

   public void setStringAttribute( String key, String value )
   {
      span.setAttribute(key, value);
   }

   public void setLongAttribute( String key, long value )
   {
      span.setAttribute(key, value);
   }

   public void setDoubleAttribute( String key, double value )
   {
      span.setAttribute(key, value);
   }

   public void setBooleanAttribute( String key, boolean value )
   {
      span.setAttribute(key, value);
   }

   /** A code outside 0 to 2 leaves the status as it was. */
   public void setStatus( byte code, String message )
   {
      if ( code >= 0 && code < STATUSES.length )
      {
         span.setStatus(STATUSES[code], message);
      }
   }

   public void setStatus( byte code )
   {
      setStatus(code, "");
   }

   /** Puts the entry into this span's own context, beside those added before, and returns it. */
   public GXTraceContext addBaggage( String key, String value )
   {
      context = context.with(Baggage.fromContext(context).toBuilder().put(key, value).build());
      return new GXTraceContext(context);
   }

   /** Reads the entry from the context (null: the current one); an absent key gives "". */
   public String getBaggaeItem( String key, GXTraceContext context )
   {
      String value = Baggage.fromContext(context == null ? Context.current() : context.context).getEntryValue(key);
      return value == null ? "" : value;
   }

   public String getTraceId( )
   {
      return span.getSpanContext().getTraceId();
   }

   public String getSpanId( )
   {
      return span.getSpanContext().getSpanId();
   }

   public GXSpanContext getSpanContext( )
   {
      return new GXSpanContext(span.getSpanContext());
   }

   public boolean isRecording( )
   {
      return span.isRecording();
   }

   public GXTraceContext getGXTraceContext( )
   {
      return new GXTraceContext(context);
   }
}
