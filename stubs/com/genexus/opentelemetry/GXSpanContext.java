// Stand-in for the runtime's com.genexus.opentelemetry.GXSpanContext: wraps an OpenTelemetry
// SpanContext; the no-argument one is the invalid context, whose ids are all zeros.
package com.genexus.opentelemetry;

import io.opentelemetry.api.trace.SpanContext;

public class GXSpanContext
{
   private final SpanContext spanContext;

   public GXSpanContext( )
   {
      this( SpanContext.getInvalid());
   }

   GXSpanContext( SpanContext spanContext )
   {
      this.spanContext = spanContext;
   }

   public String traceId( )
   {
      return spanContext.getTraceId();
   }

   public String spanId( )
   {
      return spanContext.getSpanId();
   }
}
