package com.kwai.network.core;

import org.json.JSONException;

public final class SafeStringFunction extends BuiltinFunction {
   public final OwnerHolder owner;

   public SafeStringFunction(String index, int params, OwnerHolder owner) {
      super(index, params, 0, 4);
      this.owner = owner;
   }

   @Override
   public Object apply(ExecutionContext thisObject, Object index, Object value) throws JSONException {
      String text = index instanceof String ? (String)index : null;
      index = text != null ? text : "";
      Object result = UrlEncoder.encode(this.owner.outer, (String)index, false, 2);
      return result != null ? result : "";
   }
}
