/*
 * Builtin function that hands its target and argument, together with the owner's outer object, to
 * UrlEncoder.encode and returns that result.
 */
package com.kwai.network.core;

import org.json.JSONException;

public final class DelegatingEvaluator extends BuiltinFunction {
   public final OwnerHolder owner;

   public DelegatingEvaluator(String name, int minArgCount, OwnerHolder owner) {
      super(name, minArgCount, 0, 4);
      this.owner = owner;
   }

   @Override
   public Object apply(ExecutionContext ctx, Object target, Object arg) throws JSONException {
      // owner.outer is read on each call rather than captured at construction.
      return UrlEncoder.encode(this.owner.outer, target, arg);
   }
}
