// Stand-in for the runtime's com.genexus.GxUserType, written from the calls of the Sdt classes.
// JSON is org.json's work; Cloneable lets clone() give a shallow copy that holds the same instance.
package com.genexus;

import java.util.Map;

import org.json.JSONObject;

public abstract class GxUserType implements Cloneable
{
   protected int remoteHandle;
   protected ModelContext context;
   protected Map<String, Object> hashMap;

   public GxUserType( ModelContext context, String type )
   {
      this( -1, context, type);
   }

   public GxUserType( int remoteHandle, ModelContext context, String type )
   {
      this.remoteHandle = remoteHandle;
      this.context = context;
   }

   /** The held value as JSON (a bean becomes an object of its getters), null for null. */
   public Object getJsonObjectFromHashMap( Object value )
   {
      return value == null ? null : JSONObject.wrap(value);
   }

   /** Parses the text into the map this instance keeps; bad text throws JSONException. */
   public void setHashMapFromJson( String json )
   {
      hashMap = new JSONObject(json).toMap();
   }
}
