/*
 * Built-in function that takes its argument as text, using an empty string for anything that is
 * not a String. It passes that text to UrlEncoder.encode with the owner's outer object, and
 * returns an empty string in place of a null result.
 */
package com.kwai.network.core;

import org.json.JSONException;

public final class SafeStringFunction extends BuiltinFunction {
   public final OwnerHolder owner;

   public SafeStringFunction(String name, int minArgCount, OwnerHolder owner) {
      super(name, minArgCount, 0, 4);
      this.owner = owner;
   }

   @Override
   public Object apply(ExecutionContext ctx, Object arg, Object value) throws JSONException {
      String text = arg instanceof String ? (String)arg : null;
      arg = text != null ? text : "";
      Object result = UrlEncoder.encode(this.owner.outer, (String)arg, false, 2);
      return result != null ? result : "";
   }
}
