package app.fileutil;

import app.serial.ActionTypeAdapter;
import app.serial.AnnotatedFieldFactory;
import app.serial.ComponentTypeAdapter;
import app.serial.ElementTypeAdapter;
import app.serial.EnumKeyedAdapter;
import app.serial.ValueAdapter;
import app.serial.WrapperAdapter;

import b3.j_2;
import b3.k_2;

import app.data2.PackedCode;

import app.action.Action;
import app.action.PointValue;
import app.action.RectValue;

import formelement.BaseElement;

import app.match.RectPointPair;

import app.match.ExpressionNode;

import app.model5.ModelAction;
import app.model5.ValueAction;
import app.model5.Condition;

public class BaseConfig {
   /**
    * This initializer calls the overridable createBuilder before any subclass field initializers
    * run, so overrides must create their own state inside the method.
    */
   public final j_2 converter = this.createBuilder().a();

   /**
    * Overrides should start from super.createBuilder() so these registrations are kept.
    */
   public k_2 createBuilder() {
      k_2 builder = new k_2();
      AnnotatedFieldFactory fieldFactory = new AnnotatedFieldFactory();
      builder.e.add(fieldFactory);
      builder.b(Action.class, new ActionTypeAdapter());
      builder.b(BaseElement.class, new EnumKeyedAdapter(1));
      builder.b(PointValue.class, new ValueAdapter(0));
      builder.b(RectValue.class, new WrapperAdapter(1));
      builder.b(RectPointPair.class, new WrapperAdapter(0));
      builder.b(PackedCode.class, new ValueAdapter(1));
      builder.b(ExpressionNode.class, new EnumKeyedAdapter(0));
      builder.b(ModelAction.class, new ElementTypeAdapter());
      builder.b(ValueAction.class, new ElementTypeAdapter());
      builder.b(Condition.class, new ComponentTypeAdapter("cType"));
      return builder;
   }
}
