package view;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.obrimex.mobile.customview.ValidateEditTextLayout;

import java.util.Map;

import app.util4.ThrowingConsumer;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Shared helpers: the error messages a binding gives a validated field from a string resource,
 * string builders, and the view model a factory makes for a Kotlin class. Built with a kind, it is
 * the shrinker's merged error consumer: kind 4 logs the error that ended an image picker's
 * background load.
 */
public class TextAppearanceHelper implements ThrowingConsumer<Throwable> {
    public final int kind;

    public TextAppearanceHelper() {
        this(-1);
    }

    public TextAppearanceHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        if (kind != 4) {
            throw new IllegalStateException("TextAppearanceHelper kind " + kind);
        }
        Log.w("ImagePickerLayout", "Loading the images failed", error);
    }

    /** Sets the field's error messages (joined by "|") to the string {@code resId}. */
    public static void setErrors(ValidateEditTextLayout field, int resId) {
        field.setErrors(field.getResources().getString(resId));
    }

    public static void apply(ValidateEditTextLayout field, int resId) {
        setErrors(field, resId);
    }

    public static void applyTextAppearance(ValidateEditTextLayout field, int resId) {
        setErrors(field, resId);
    }

    public static void setTextAppearance(ValidateEditTextLayout field, int resId) {
        setErrors(field, resId);
    }

    public static void setTextAppearanceRes(ValidateEditTextLayout field, int resId) {
        setErrors(field, resId);
    }

    public static void setTextResource(ValidateEditTextLayout field, int resId) {
        setErrors(field, resId);
    }

    public static void setHintResource(ValidateEditTextLayout field, int resId) {
        setErrors(field, resId);
    }

    public static void setFont(ValidateEditTextLayout field, int resId) {
        setErrors(field, resId);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder createBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder join(String text, String suffix) {
        return new StringBuilder(text).append(suffix);
    }

    public static String prefixed(String prefix, String text) {
        return prefix + text;
    }

    public static void putIntPair(int first, int second, String firstKey, String secondKey, Map values) {
        values.put(firstKey, first);
        values.put(secondKey, second);
    }

    public static <T extends ViewModel> T createViewModel(ViewModelProvider.Factory factory, KClass<T> modelClass, CreationExtras extras) {
        return factory.create(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}
