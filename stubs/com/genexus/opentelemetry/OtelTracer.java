// Stand-in for the runtime's com.genexus.opentelemetry.OtelTracer: the OpenTelemetry API does the
// work, with the tracer of the SDK that the application (or an agent) registers globally.
package com.genexus.opentelemetry;

import io.opentelemetry.api.GlobalOpenTelemetry;
import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.SpanKind;
import io.opentelemetry.api.trace.Tracer;
import io.opentelemetry.context.Context;

public class OtelTracer
{
   /* Indexed by gxdomainspankind's codes: 0 Internal, 1 Server, 2 Client, 3 Producer, 4 Consumer. */
   private static final SpanKind[] KINDS = { SpanKind.INTERNAL, SpanKind.SERVER, SpanKind.CLIENT,
                                             SpanKind.PRODUCER, SpanKind.CONSUMER };

   private final Tracer tracer = GlobalOpenTelemetry.getTracer("com.genexus.opentelemetry");

   public OtelSpan createSpan( String name )
   {
      return createSpan(name, null, (byte)0);
   }

   public OtelSpan createSpan( String name, byte kind )
   {
      return createSpan(name, null, kind);
   }

   /** Starts the span under the given context (null: the current one) and makes it current. */
   public OtelSpan createSpan( String name, GXTraceContext context, byte kind )
   {
      Context parent = context == null ? Context.current() : context.context;
      Span span = tracer.spanBuilder(name)
                        .setParent(parent)
                        .setSpanKind(kind >= 0 && kind < KINDS.length ? KINDS[kind] : SpanKind.INTERNAL)
                        .startSpan();
      return OtelSpan.start(span, parent);
   }

   /** The open span started by createSpan, else whatever span the current context holds. */
   public static OtelSpan getCurrentSpan( )
   {
      OtelSpan open = Context.current().get(OtelSpan.KEY);
      return open != null && open.span == Span.current() ? open : new OtelSpan(Span.current(), Context.current());
   }
}
