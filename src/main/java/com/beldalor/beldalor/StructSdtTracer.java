package com.beldalor.beldalor;

/**
 * The plain-data form of SdtTracer, which holds no fields of its own: setStruct and getStruct
 * carry nothing.
 */
public final  class StructSdtTracer
{
   public StructSdtTracer( )
   {
   }
}
