/*
 * Shows an about screen. It sets a fixed version label and gives each label and icon a click
 * listener built from the context, the value 0 and a target address, taken either from a literal
 * or from a string resource. The binding exists only between onCreateView and onDestroyView.
 */
package com.obrimex.mobile.fragment;

import bindingutil.BindingFactory;

import databinding.FragmentAboutBinding;

import app.util.DispatchClickListener;

import app.base2.BaseViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.macro.ui.BaseNavFragment;

import com.obrimex.mobile.R;

public class AboutFragment extends BaseNavFragment {
    public FragmentAboutBinding binding;

    @Nullable
    @Override
    public final BaseViewModel getTopBar() {
        // This screen has no top-bar model, so callers of getTopBar here must handle null.
        return null;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentAboutBinding)BindingFactory.inflate(inflater, R.layout.fragment_about, null, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view tree is not kept alive. binding is only valid between
        // onCreateView and onDestroyView.
        binding = null;
    }




    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState4) {
        super.onViewCreated(view, savedInstanceState4);
        // Ties bound LiveData updates to the view lifecycle, not to the fragment.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // The version text is a literal here and is not read from the installed package.
        binding.labelView7.setText("1.6.0.2");
        binding.labelView8.setOnClickListener(new DispatchClickListener(getContext(), 0, "https://www.macro-studio.example/"));
        binding.labelView9.setOnClickListener(new DispatchClickListener(getContext(), 0, getString(R.string.social_telegram_url)));
        binding.labelView2.setOnClickListener(new DispatchClickListener(getContext(), 0, getString(R.string.social_mastodon_url)));
        binding.labelView3.setOnClickListener(new DispatchClickListener(getContext(), 0, getString(R.string.social_threads_url)));
        binding.titleView.setOnClickListener(new DispatchClickListener(getContext(), 0, "https://www.macro-studio.example/contact"));
        binding.labelView5.setOnClickListener(new DispatchClickListener(getContext(), 0, "https://www.macro-studio.example/privacy"));
        binding.labelView6.setOnClickListener(new DispatchClickListener(getContext(), 0, "https://www.macro-studio.example/terms"));
        binding.labelView4.setOnClickListener(new DispatchClickListener(getContext(), 0, "https://www.macro-studio.example/community-guidelines"));
        binding.labelView1.setOnClickListener(new DispatchClickListener(getContext(), 0, getString(R.string.social_store_url)));

        // The icon row uses the same listener shape as the labels, with every target read from a
        // string resource.
        binding.iconView5.setOnClickListener(new DispatchClickListener(getContext(), 0, getString(R.string.nav_changelog)));
        binding.iconView4.setOnClickListener(new DispatchClickListener(getContext(), 0, getString(R.string.github_link)));
        binding.iconView1.setOnClickListener(new DispatchClickListener(getContext(), 0, getString(R.string.changelog_telegram_link)));
        binding.iconView3.setOnClickListener(new DispatchClickListener(getContext(), 0, getString(R.string.changelog_discord_link)));
        binding.iconView2.setOnClickListener(new DispatchClickListener(getContext(), 0, getString(R.string.changelog_instagram_link)));
    }
}
