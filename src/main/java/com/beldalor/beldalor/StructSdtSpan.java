package com.beldalor.beldalor;

/**
 * The plain-data form of SdtSpan, which holds no fields of its own: setStruct and getStruct
 * carry nothing.
 */
public final  class StructSdtSpan
{
   public StructSdtSpan( )
   {
   }
}
