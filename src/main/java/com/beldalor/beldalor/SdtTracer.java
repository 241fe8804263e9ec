/*
 * Creates spans for program code and wraps each result in a new SdtSpan sharing this tracer's
 * remote handle and model context. The tracer itself is created on first use by createspan or
 * getExternalInstance, so a tracer can be used without setExternalInstance. Spans can start with
 * no parent, with a given kind, or under a parent SdtTraceContext, such as one taken from
 * SdtSpan.addbaggage or its Context getter. currentspan bypasses the instance and asks OtelTracer
 * statically for the active span.
 */
package com.beldalor.beldalor;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.opentelemetry.OtelTracer;

import java.util.HashMap;

import org.json.JSONObject;

public final  class SdtTracer extends GxUserType
{
   public SdtTracer( )
   {
      this( new ModelContext(SdtTracer.class));
   }

   public SdtTracer( ModelContext context )
   {
      super( context, "SdtTracer");
   }

   public SdtTracer( int remoteHandle ,
                     ModelContext context )
   {
      super( remoteHandle, context, "SdtTracer");
   }

   public SdtTracer( StructSdtTracer struct )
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
    * Uses the static OtelTracer.getCurrentSpan, so this neither reads nor creates the tracer
    * field.
    */
   public SdtSpan currentspan( )
   {
      SdtSpan returncurrentspan = new SdtSpan(remoteHandle, context);
      returncurrentspan.setExternalInstance(OtelTracer.getCurrentSpan());
      return returncurrentspan ;
   }

   /**
    * The name goes to OtelTracer unchanged; no kind or parent is given here.
    */
   public SdtSpan createspan( String gxTp_name )
   {
      if ( BeldaLor_Tracer_externalReference == null )
      {
         BeldaLor_Tracer_externalReference = new OtelTracer();
      }
      SdtSpan returncreatespan = new SdtSpan(remoteHandle, context);
      returncreatespan.setExternalInstance(BeldaLor_Tracer_externalReference.createSpan(gxTp_name));
      return returncreatespan ;
   }

   public SdtSpan createspan( String gxTp_name ,
                              byte gxTp_kind )
   {
      if ( BeldaLor_Tracer_externalReference == null )
      {
         BeldaLor_Tracer_externalReference = new OtelTracer();
      }
      SdtSpan returncreatespan = new SdtSpan(remoteHandle, context);
      // gxdomainspankind names 0 Internal, 1 Server, 2 Client, 3 Producer and 4 Consumer. The byte
      // is passed on unchanged, with no range check here.
      returncreatespan.setExternalInstance(BeldaLor_Tracer_externalReference.createSpan(gxTp_name, gxTp_kind));
      return returncreatespan ;
   }

   /**
    * A null context argument throws NullPointerException; a context that was never set passes null
    * as the parent.
    */
   public SdtSpan createspan( String gxTp_name ,
                              SdtTraceContext gxTp_gxExo_context ,
                              byte gxTp_kind )
   {
      if ( BeldaLor_Tracer_externalReference == null )
      {
         BeldaLor_Tracer_externalReference = new OtelTracer();
      }
      SdtSpan returncreatespan = new SdtSpan(remoteHandle, context);
      returncreatespan.setExternalInstance(BeldaLor_Tracer_externalReference.createSpan(gxTp_name,
            gxTp_gxExo_context.getExternalInstance(), gxTp_kind));
      return returncreatespan ;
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
      // No tracer is created here, so an unset field is passed on as null.
      return getJsonObjectFromHashMap(BeldaLor_Tracer_externalReference);
   }

   public void FromJSONObject( Object jsonObject )
   {
      // The object must be a JSONObject; any other type throws ClassCastException.
      setHashMapFromJson(((JSONObject)jsonObject).toString());
   }

   /**
    * Creates the tracer on first use, so this never returns null.
    */
   public OtelTracer getExternalInstance( )
   {
      if ( BeldaLor_Tracer_externalReference == null )
      {
         BeldaLor_Tracer_externalReference = new OtelTracer();
      }
      return BeldaLor_Tracer_externalReference ;
   }

   public void setExternalInstance( OtelTracer value )
   {
      BeldaLor_Tracer_externalReference = value;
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
   public SdtTracer Clone( )
   {
      try
      {
         return (SdtTracer)(clone()) ;
      }
      catch ( Throwable thrown )
      {
         throw sneakyThrow(thrown);
      }
   }

   public void setStruct( StructSdtTracer struct )
   {
   }

   public StructSdtTracer getStruct( )
   {
      StructSdtTracer struct = new StructSdtTracer ();
      return struct;
   }

   /* Rethrows any throwable without declaring it. */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
   {
      throw (T) thrown;
   }

   /**
    * Shared by every createspan overload once it has been created or set.
    */
   protected OtelTracer BeldaLor_Tracer_externalReference=null ;
}
