/*
 * Wraps a GXSpanContext so program code can read the trace id and span id of a span. SdtSpan
 * builds these objects and sets the wrapped context right after construction. The getters and
 * getExternalInstance create an empty GXSpanContext when none has been set, so reading ids before
 * setExternalInstance returns whatever that fresh context reports instead of failing on null. JSON
 * export passes the field as it stands.
 */
package com.beldalor.beldalor;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.opentelemetry.GXSpanContext;

import java.util.HashMap;

import org.json.JSONObject;

public final  class SdtSpanContext extends GxUserType
{
   public SdtSpanContext( )
   {
      this( new ModelContext(SdtSpanContext.class));
   }

   public SdtSpanContext( ModelContext context )
   {
      super( context, "SdtSpanContext");
   }

   public SdtSpanContext( int remoteHandle ,
                          ModelContext context )
   {
      super( remoteHandle, context, "SdtSpanContext");
   }

   /**
    * Runs the no-argument constructor first, so the model context exists before setStruct receives
    * the struct.
    */
   public SdtSpanContext( StructSdtSpanContext struct )
   {
      this();
      setStruct( struct);
   }

   private static HashMap mapper = new HashMap();
   public String getJsonMap( String value )
   {
      return (String)mapper.get(value);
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

   public Object GetJSONObject( boolean includeState )
   {
      // No context is created here, so an unset field is passed on as null.
      return getJsonObjectFromHashMap(BeldaLor_SpanContext_externalReference);
   }

   public void FromJSONObject( Object jsonObject )
   {
      // The object must be a JSONObject; any other type throws ClassCastException.
      setHashMapFromJson(((JSONObject)jsonObject).toString());
   }

   public  String getgxTv_SdtSpanContext_Traceid( )
   {
      if ( BeldaLor_SpanContext_externalReference == null )
      {
         BeldaLor_SpanContext_externalReference = new GXSpanContext();
      }
      return BeldaLor_SpanContext_externalReference.traceId() ;
   }

   public  String getgxTv_SdtSpanContext_Spanid( )
   {
      if ( BeldaLor_SpanContext_externalReference == null )
      {
         BeldaLor_SpanContext_externalReference = new GXSpanContext();
      }
      return BeldaLor_SpanContext_externalReference.spanId() ;
   }

   /**
    * Creates the context on first use, so this never returns null.
    */
   public GXSpanContext getExternalInstance( )
   {
      if ( BeldaLor_SpanContext_externalReference == null )
      {
         BeldaLor_SpanContext_externalReference = new GXSpanContext();
      }
      return BeldaLor_SpanContext_externalReference ;
   }

   public void setExternalInstance( GXSpanContext value )
   {
      BeldaLor_SpanContext_externalReference = value;
   }

   public void initialize( int remoteHandle )
   {
      initialize();
   }

   public void initialize( )
   {
   }

   /**
    * Checked throwables from clone leave unchanged through sneakyThrow, which never returns.
    */
   public SdtSpanContext Clone( )
   {
      try
      {
         return (SdtSpanContext)(clone()) ;
      }
      catch ( Throwable thrown )
      {
         throw sneakyThrow(thrown);
      }
   }

   public void setStruct( StructSdtSpanContext struct )
   {
   }

   public StructSdtSpanContext getStruct( )
   {
      StructSdtSpanContext struct = new StructSdtSpanContext ();
      return struct;
   }

   /* Rethrows any throwable without declaring it. */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
   {
      throw (T) thrown;
   }

   /**
    * Set by SdtSpan through setExternalInstance, or created empty by the first getter call.
    */
   protected GXSpanContext BeldaLor_SpanContext_externalReference=null ;
}
