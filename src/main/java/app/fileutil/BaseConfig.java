/*
 * Builds one shared Gson converter whose custom adapters handle the app's actions, form elements,
 * point and rectangle values, packed codes, expression nodes and conditions. The converter field
 * calls createBuilder while the object is being constructed, so an override runs before the
 * subclass's own field initializers and constructor body. Gson gives later registrations priority
 * over earlier ones, so the per-type adapters below take precedence over the annotated-field
 * factory for their types.
 */
package app.fileutil;

import app.serial.ActionTypeAdapter;
import app.serial.AnnotatedFieldFactory;
import app.serial.ComponentTypeAdapter;
import app.serial.ElementTypeAdapter;
import app.serial.EnumKeyedAdapter;
import app.serial.ValueAdapter;
import app.serial.WrapperAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.data2.PackedCode;

import app.action.Action;
import app.action.PointValue;
import app.action.RectValue;

import formelement.BaseElement;

import app.match.RectPointPair;

import app.match.ExpressionNode;

import app.model5.ValueAction;
import app.model5.Condition;

public class BaseConfig {
   public final Gson converter = this.createBuilder().create();

   public GsonBuilder createBuilder() {
      GsonBuilder builder = new GsonBuilder();
      AnnotatedFieldFactory fieldFactory = new AnnotatedFieldFactory();
      builder.registerTypeAdapterFactory(fieldFactory);
      // registerTypeAdapter matches only the exact declared class, so a field typed as a subclass
      // of one of these types does not use that type's adapter.
      builder.registerTypeAdapter(Action.class, new ActionTypeAdapter());
      builder.registerTypeAdapter(BaseElement.class, new EnumKeyedAdapter(1));
      builder.registerTypeAdapter(PointValue.class, new ValueAdapter(0));
      builder.registerTypeAdapter(RectValue.class, new WrapperAdapter(1));
      builder.registerTypeAdapter(RectPointPair.class, new WrapperAdapter(0));
      builder.registerTypeAdapter(PackedCode.class, new ValueAdapter(1));
      builder.registerTypeAdapter(ExpressionNode.class, new EnumKeyedAdapter(0));
      // Two different classes are named Action, so the one from app.model5 is written out in full
      // to keep it apart from the imported app.action.Action.
      builder.registerTypeAdapter(app.model5.Action.class, new ElementTypeAdapter());
      builder.registerTypeAdapter(ValueAction.class, new ElementTypeAdapter());
      builder.registerTypeAdapter(Condition.class, new ComponentTypeAdapter("cType"));
      return builder;
   }
}
