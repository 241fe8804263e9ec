/*
 * Wraps an OtelSpan so program code can end a span, record an exception message, set typed
 * attributes and status, and read the trace id, span id and recording flag. The methods and
 * getters that call into the span first create a new OtelSpan when none has been set, so calls
 * made before setExternalInstance act on that fresh span instead of failing on null. Spans
 * normally come from SdtTracer, which sets the wrapped instance right after building this object.
 * Baggage and context results come back in new SdtTraceContext or SdtSpanContext objects that
 * share this object's remote handle and model context.
 */
package com.beldalor.beldalor;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.opentelemetry.OtelSpan;

import java.math.BigDecimal;
import java.util.HashMap;

import org.json.JSONObject;

public final  class SdtSpan extends GxUserType
{
   public SdtSpan( )
   {
      this( new ModelContext(SdtSpan.class));
   }

   public SdtSpan( ModelContext context )
   {
      super( context, "SdtSpan");
   }

   public SdtSpan( int remoteHandle ,
                   ModelContext context )
   {
      super( remoteHandle, context, "SdtSpan");
   }

   /**
    * Runs the no-argument constructor first, so the model context exists before setStruct receives
    * the struct.
    */
   public SdtSpan( StructSdtSpan struct )
   {
      this();
      setStruct( struct);
   }

   private static HashMap mapper = new HashMap();
   public String getJsonMap( String value )
   {
      return (String)mapper.get(value);
   }

   /**
    * Ends whichever span is wrapped; if none was set, a new OtelSpan is created only to be ended.
    */
   public void end( )
   {
      if ( BeldaLor_Span_externalReference == null )
      {
         BeldaLor_Span_externalReference = new OtelSpan();
      }
      BeldaLor_Span_externalReference.endSpan();
   }

   /**
    * Only the message text is passed on; no exception object reaches OtelSpan.
    */
   public void recordexception( String gxTp_message )
   {
      if ( BeldaLor_Span_externalReference == null )
      {
         BeldaLor_Span_externalReference = new OtelSpan();
      }
      BeldaLor_Span_externalReference.recordException(gxTp_message);
   }

   public void setstringattribute( String gxTp_property ,
                                   String gxTp_value )
   {
      if ( BeldaLor_Span_externalReference == null )
      {
         BeldaLor_Span_externalReference = new OtelSpan();
      }
      BeldaLor_Span_externalReference.setStringAttribute(gxTp_property, gxTp_value);
   }

   public void setlongattribute( String gxTp_property ,
                                 long gxTp_value )
   {
      if ( BeldaLor_Span_externalReference == null )
      {
         BeldaLor_Span_externalReference = new OtelSpan();
      }
      BeldaLor_Span_externalReference.setLongAttribute(gxTp_property, gxTp_value);
   }

   /**
    * The BigDecimal is narrowed with doubleValue, so digits beyond double precision are lost; for
    * example 0.1 becomes the nearest double. A null value throws NullPointerException at that
    * call.
    */
   public void setdoubleattribute( String gxTp_property ,
                                   BigDecimal gxTp_value )
   {
      if ( BeldaLor_Span_externalReference == null )
      {
         BeldaLor_Span_externalReference = new OtelSpan();
      }
      BeldaLor_Span_externalReference.setDoubleAttribute(gxTp_property, gxTp_value.doubleValue());
   }

   public void setbooleanattribute( String gxTp_name ,
                                    boolean gxTp_value )
   {
      if ( BeldaLor_Span_externalReference == null )
      {
         BeldaLor_Span_externalReference = new OtelSpan();
      }
      BeldaLor_Span_externalReference.setBooleanAttribute(gxTp_name, gxTp_value);
   }

   /**
    * The baggage comes back as a new SdtTraceContext; pass it to getbaggageitem or to
    * SdtTracer.createspan to carry the baggage on.
    */
   public SdtTraceContext addbaggage( String gxTp_property ,
                                      String gxTp_value )
   {
      if ( BeldaLor_Span_externalReference == null )
      {
         BeldaLor_Span_externalReference = new OtelSpan();
      }
      SdtTraceContext returnaddbaggage = new SdtTraceContext(remoteHandle, context);
      returnaddbaggage.setExternalInstance(BeldaLor_Span_externalReference.addBaggage(gxTp_property, gxTp_value));
      return returnaddbaggage ;
   }

   /**
    * A null context argument throws NullPointerException. A context whose instance was never set
    * hands null on to OtelSpan, because SdtTraceContext does not create one.
    */
   public String getbaggageitem( String gxTp_property ,
                                 SdtTraceContext gxTp_gxExo_context )
   {
      if ( BeldaLor_Span_externalReference == null )
      {
         BeldaLor_Span_externalReference = new OtelSpan();
      }
      return BeldaLor_Span_externalReference.getBaggaeItem(gxTp_property, gxTp_gxExo_context.getExternalInstance()) ;
   }

   public void setstatus( byte gxTp_statusCode ,
                          String gxTp_message )
   {
      if ( BeldaLor_Span_externalReference == null )
      {
         BeldaLor_Span_externalReference = new OtelSpan();
      }
      // The byte is passed on unchanged, with no range check. gxdomainspanstatuscode describes 0
      // as Unset, 1 as Ok and 2 as Error.
      BeldaLor_Span_externalReference.setStatus(gxTp_statusCode, gxTp_message);
   }

   public void setstatus( byte gxTp_statusCode )
   {
      if ( BeldaLor_Span_externalReference == null )
      {
         BeldaLor_Span_externalReference = new OtelSpan();
      }
      BeldaLor_Span_externalReference.setStatus(gxTp_statusCode);
   }

   public short readxml( com.genexus.xml.XMLReader oReader ,
                         String sName )
   {
      short GXSoapError = 1;
      return GXSoapError ;
   }

   public void writexml( com.genexus.xml.XMLWriter oWriter ,
                         String sName ,
                         String sNameSpace )
{
      writexml(oWriter, sName, sNameSpace, true);
   }

   public void writexml( com.genexus.xml.XMLWriter oWriter ,
                         String sName ,
                         String sNameSpace ,
                         boolean sIncludeState )
{
   }

   /**
    * The one- and zero-argument forms only fill in true for the missing flags and end in the
    * three-argument form.
    */
   public void tojson( )
   {
      tojson( true) ;
   }

   public void tojson( boolean includeState )
   {
      tojson( includeState, true);
   }

   public void tojson( boolean includeState ,
                       boolean includeNonInitialized )
   {
   }

   /**
    * Unlike the getters, this does not create a span first, so an unset field is handed to the
    * base class as null.
    */
   public Object GetJSONObject( boolean includeState )
   {
      return getJsonObjectFromHashMap(BeldaLor_Span_externalReference);
   }

   /**
    * The object must be a JSONObject; any other type throws ClassCastException before
    * setHashMapFromJson runs.
    */
   public void FromJSONObject( Object jsonObject )
   {
      setHashMapFromJson(((JSONObject)jsonObject).toString());
   }

   public  String getgxTv_SdtSpan_Traceid( )
   {
      if ( BeldaLor_Span_externalReference == null )
      {
         BeldaLor_Span_externalReference = new OtelSpan();
      }
      return BeldaLor_Span_externalReference.getTraceId() ;
   }

   public  String getgxTv_SdtSpan_Spanid( )
   {
      if ( BeldaLor_Span_externalReference == null )
      {
         BeldaLor_Span_externalReference = new OtelSpan();
      }
      return BeldaLor_Span_externalReference.getSpanId() ;
   }

   /**
    * Each call builds a new SdtSpanContext wrapper around the span's current context.
    */
   public  SdtSpanContext getgxTv_SdtSpan_Spancontext( )
   {
      if ( BeldaLor_Span_externalReference == null )
      {
         BeldaLor_Span_externalReference = new OtelSpan();
      }
      SdtSpanContext spanContext = new SdtSpanContext(remoteHandle, context);
      spanContext.setExternalInstance(BeldaLor_Span_externalReference.getSpanContext());
      return spanContext ;
   }

   public  boolean getgxTv_SdtSpan_Isrecording( )
   {
      if ( BeldaLor_Span_externalReference == null )
      {
         BeldaLor_Span_externalReference = new OtelSpan();
      }
      return BeldaLor_Span_externalReference.isRecording() ;
   }

   /**
    * The returned SdtTraceContext can serve as the parent context in SdtTracer.createspan.
    */
   public  SdtTraceContext getgxTv_SdtSpan_Context( )
   {
      if ( BeldaLor_Span_externalReference == null )
      {
         BeldaLor_Span_externalReference = new OtelSpan();
      }
      SdtTraceContext traceContext = new SdtTraceContext(remoteHandle, context);
      traceContext.setExternalInstance(BeldaLor_Span_externalReference.getGXTraceContext());
      return traceContext ;
   }

   public OtelSpan getExternalInstance( )
   {
      if ( BeldaLor_Span_externalReference == null )
      {
         BeldaLor_Span_externalReference = new OtelSpan();
      }
      return BeldaLor_Span_externalReference ;
   }

   /**
    * Passing null makes the next span call create a fresh OtelSpan.
    */
   public void setExternalInstance( OtelSpan value )
   {
      BeldaLor_Span_externalReference = value;
   }

   public void initialize( int remoteHandle )
   {
      initialize();
   }

   public void initialize( )
   {
   }

   /**
    * Any throwable from clone, including a checked CloneNotSupportedException, leaves unchanged
    * through sneakyThrow.
    */
   public SdtSpan Clone( )
   {
      try
      {
         return (SdtSpan)(clone()) ;
      }
      catch ( Throwable thrown )
      {
         // sneakyThrow never returns; the throw keyword only lets the compiler see that this
         // branch ends.
         throw sneakyThrow(thrown);
      }
   }

   public void setStruct( StructSdtSpan struct )
   {
   }

   public StructSdtSpan getStruct( )
   {
      StructSdtSpan struct = new StructSdtSpan ();
      return struct;
   }

   /* Rethrows any throwable without declaring it. */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
   {
      throw (T) thrown;
   }

   /**
    * Null until setExternalInstance or the first lazy creation; every span method and getter then
    * uses this one instance.
    */
   protected OtelSpan BeldaLor_Span_externalReference=null ;
}
