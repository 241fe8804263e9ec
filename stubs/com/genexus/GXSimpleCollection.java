// Stand-in for the runtime's com.genexus.GXSimpleCollection: an ArrayList of the domain's codes.
package com.genexus;

import java.util.ArrayList;

public class GXSimpleCollection<T> extends ArrayList<T>
{
   public GXSimpleCollection( Class<T> elementType, String elementName, String namespace )
   {
   }
}
