// The library's example: the host registers an OpenTelemetry SDK that prints each ended span as
// OTLP JSON, where a real application's exporter would send it to a collector; then the
// application traces a request and a call through SdtTracer and SdtSpan.
package com.beldalor.example;

import com.beldalor.beldalor.SdtSpan;
import com.beldalor.beldalor.SdtTraceContext;
import com.beldalor.beldalor.SdtTracer;

import io.opentelemetry.exporter.logging.otlp.OtlpJsonLoggingSpanExporter;
import io.opentelemetry.sdk.OpenTelemetrySdk;
import io.opentelemetry.sdk.trace.SdkTracerProvider;
import io.opentelemetry.sdk.trace.export.SimpleSpanProcessor;

public class TracingExample
{
   /** Arguments: the request's span name, then key=value attributes. */
   public static void main( String[] args )
   {
      OpenTelemetrySdk.builder()
                      .setTracerProvider(SdkTracerProvider.builder()
                         .addSpanProcessor(SimpleSpanProcessor.create(OtlpJsonLoggingSpanExporter.create()))
                         .build())
                      .buildAndRegisterGlobal();

      SdtTracer tracer = new SdtTracer();
      SdtSpan request = tracer.createspan(args[0], (byte)1);
      for ( int i = 1; i < args.length; i++ )
      {
         String[] attribute = args[i].split("=", 2);
         request.setstringattribute(attribute[0], attribute[1]);
      }
      SdtTraceContext context = request.addbaggage("tenant", "shop-eu");

      SdtSpan payment = tracer.createspan("payment", context, (byte)2);
      System.out.println("baggage tenant as the child reads it: "
                         + payment.getbaggageitem("tenant", payment.getgxTv_SdtSpan_Context()));
      payment.recordexception("card declined");
      payment.setstatus((byte)2, "payment refused");
      payment.end();
      request.end();
      System.out.println("trace id: " + request.getgxTv_SdtSpan_Traceid());
   }
}
