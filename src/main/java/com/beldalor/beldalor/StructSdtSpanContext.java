package com.beldalor.beldalor;

/**
 * The plain-data form of SdtSpanContext, which holds no fields of its own: setStruct and getStruct
 * carry nothing.
 */
public final  class StructSdtSpanContext
{
   public StructSdtSpanContext( )
   {
   }
}
