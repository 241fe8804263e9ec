/*
 * Wraps a GXTraceContext that carries trace context and baggage between spans. SdtSpan.addbaggage
 * and the Context getter produce these objects, and SdtSpan.getbaggageitem and
 * SdtTracer.createspan read the wrapped context back through getExternalInstance. Unlike the span,
 * span context and tracer wrappers, nothing here creates a context when none was set.
 */
package com.beldalor.beldalor;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.opentelemetry.GXTraceContext;

import java.util.HashMap;

import org.json.JSONObject;

public final  class SdtTraceContext extends GxUserType
{
   public SdtTraceContext( )
   {
      this( new ModelContext(SdtTraceContext.class));
   }

   public SdtTraceContext( ModelContext context )
   {
      super( context, "SdtTraceContext");
   }

   public SdtTraceContext( int remoteHandle ,
                           ModelContext context )
   {
      super( remoteHandle, context, "SdtTraceContext");
   }

   /**
    * Runs the no-argument constructor first, so the model context exists before setStruct receives
    * the struct.
    */
   public SdtTraceContext( StructSdtTraceContext struct )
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
      // An unset field is passed on as null.
      return getJsonObjectFromHashMap(BeldaLor_TraceContext_externalReference);
   }

   public void FromJSONObject( Object jsonObject )
   {
      // The object must be a JSONObject; any other type throws ClassCastException.
      setHashMapFromJson(((JSONObject)jsonObject).toString());
   }

   /**
    * Returns null if setExternalInstance was never called; callers such as SdtTracer.createspan
    * then hand null to the tracer.
    */
   public GXTraceContext getExternalInstance( )
   {
      return BeldaLor_TraceContext_externalReference ;
   }

   public void setExternalInstance( GXTraceContext value )
   {
      BeldaLor_TraceContext_externalReference = value;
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
   public SdtTraceContext Clone( )
   {
      try
      {
         return (SdtTraceContext)(clone()) ;
      }
      catch ( Throwable thrown )
      {
         throw sneakyThrow(thrown);
      }
   }

   public void setStruct( StructSdtTraceContext struct )
   {
   }

   public StructSdtTraceContext getStruct( )
   {
      StructSdtTraceContext struct = new StructSdtTraceContext ();
      return struct;
   }

   /* Rethrows any throwable without declaring it. */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
   {
      throw (T) thrown;
   }

   /**
    * Only setExternalInstance assigns this field.
    */
   protected GXTraceContext BeldaLor_TraceContext_externalReference=null ;
}
