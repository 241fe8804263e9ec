// Stand-in for the runtime's com.genexus.opentelemetry.GXTraceContext: wraps an OpenTelemetry
// Context (a span and its baggage), which OtelTracer and OtelSpan read.
package com.genexus.opentelemetry;

import io.opentelemetry.context.Context;

public class GXTraceContext
{
   final Context context;

   GXTraceContext( Context context )
   {
      this.context = context;
   }
}
