/*
 * Maps the span-kind byte codes 0 to 4 to their names and lists the valid codes. The table is
 * filled once in the static block and only read afterwards.
 */
package com.beldalor.beldalor;

import com.genexus.internet.HttpContext;

import java.util.Iterator;
import java.util.TreeMap;

public final class gxdomainspankind
{
   private static TreeMap<Byte, String> domain ;

   static
   {
      domain = new TreeMap<Byte, String>();
      domain.put((byte)0, "Internal");
      domain.put((byte)1, "Server");
      domain.put((byte)2, "Client");
      domain.put((byte)3, "Producer");
      domain.put((byte)4, "Consumer");
   }

   /**
    * The byte is boxed to Byte to match the keys; for example 3 gives Producer, and 9 gives an
    * empty string.
    */
   public static String getDescription( HttpContext httpContext ,
                                        byte key )
   {
      if ( domain.containsKey(key) )
      {
         return domain.get(key);
      }
      else
      {
         return "" ;
      }
   }

   /**
    * TreeMap keeps keys sorted, so the codes are added in ascending order: 0, 1, 2, 3, 4.
    */
   public static com.genexus.GXSimpleCollection<Byte> getValues( )
   {
      com.genexus.GXSimpleCollection<Byte> value = new com.genexus.GXSimpleCollection<Byte>(Byte.class, "internal", "");
      Iterator<Byte> itr = domain.keySet().iterator();
      while ( itr.hasNext() )
      {
         value.add(itr.next());
      }
      return value ;
   }

}
