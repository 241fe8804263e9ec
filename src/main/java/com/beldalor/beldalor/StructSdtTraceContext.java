package com.beldalor.beldalor;

/**
 * The plain-data form of SdtTraceContext, which holds no fields of its own: setStruct and getStruct
 * carry nothing.
 */
public final  class StructSdtTraceContext
{
   public StructSdtTraceContext( )
   {
   }
}
