/*
 * Makes a ConstraintLayout checkable: setChecked swaps the background, notifies the two-way
 * binding and the change listener, and onCreateDrawableState adds state_checked while checked.
 * setOnClickListener pairs one ClickListenerWrapper with one plain listener as its fallback,
 * whichever arrives first, then ignores later calls. Only the wrapper is installed on the view; a
 * plain listener runs only as the fallback.
 */
package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;

import binding.CheckedBindingDelegate;

import click.ClickListenerWrapper;

import com.obrimex.mobile.R;

public class CheckableConstraintLayout extends ConstraintLayout implements Checkable
{
	public static final int[] CHECKED_STATE_SET = {
			android.R.attr.state_checked
	};

	public boolean checked;
	public CheckedChangeListener checkedChangeListener;
	public CheckedAttrChangeListener checkedAttrChangeListener;
	public OnClickListener pendingClickListener;
	public ClickListenerWrapper clickListener;
	public boolean clickListenerSet;

	public CheckableConstraintLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public boolean getChecked()
	{
		return checked;
	}

	@Override
	public final boolean isChecked()
	{
		return checked;
	}

	@Override
	public void setChecked(boolean checked)
	{
		// Returning on an unchanged value means listeners fire only on real changes.
		if (this.checked == checked)
			return;

		this.checked = checked;
		if (checked)
			this.setBackgroundResource(R.drawable.bg_checked);
		else
			setBackground(null);

		// The listener must be a CheckedBindingDelegate holding an InverseBindingListener;
		// onChange lets two-way data binding read the new value.
		if (checkedAttrChangeListener != null)
			((InverseBindingListener) ((CheckedBindingDelegate) checkedAttrChangeListener).bindingListener).onChange();

		if (checkedChangeListener != null)
			checkedChangeListener.onCheckedChanged();
	}

	@Override
	public final void toggle()
	{
		setChecked(!checked);
	}

	@Override
	public final int[] onCreateDrawableState(int extraSpace)
	{
		// One extra slot is reserved for state_checked.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (this.isChecked())
		{
			View.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		}

		return drawableState;
	}

	public void setCheckedAttrChangedListener(CheckedAttrChangeListener listener)
	{
		this.checkedAttrChangeListener = listener;
	}

	public void setCheckedChangedListener(CheckedChangeListener listener)
	{
		this.checkedChangeListener = listener;
	}

	@Override
	public void setOnClickListener(OnClickListener l)
	{
		// After a wrapper and a plain listener are paired, every later call is ignored.
		if (this.clickListenerSet)
			return;

		// Wrapper first: it is installed and the method returns before locking, so a plain
		// listener can still become its fallback; a later wrapper replaces it.
		if (l instanceof ClickListenerWrapper wrapper)
		{
			super.setOnClickListener(l);
			this.clickListener = wrapper;
			if (pendingClickListener == null)
				return;

			wrapper.setFallback(pendingClickListener);
			pendingClickListener = null;
		}
		else if (this.clickListener == null)
		{
			// A plain listener before any wrapper is held until the wrapper arrives.
			pendingClickListener = l;
			return;
		}
		else
		{
			this.clickListener.setFallback(l);
		}

		// Pairing is done, so the wrapper reference is dropped and further calls are locked out.
		this.clickListener = null;
		this.clickListenerSet = true;
	}

	/**
	 * Has no methods; setChecked reaches the binding through a cast to CheckedBindingDelegate.
	 */
	public interface CheckedAttrChangeListener
	{
	}

	public interface CheckedChangeListener
	{
		void onCheckedChanged();
	}
}
