// Stand-in for the runtime's com.genexus.ModelContext: the Sdt classes only hand it on.
package com.genexus;

public class ModelContext
{
   public ModelContext( Class packageClass )
   {
   }
}
