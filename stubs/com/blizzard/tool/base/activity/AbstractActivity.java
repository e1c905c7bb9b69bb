// Stand-in for the maker's SDK base activity (com.blizzard.tool, available nowhere): an AppCompatActivity that
// inflates the subclass's view binding, sets it as the content, then calls initListeners() and initData().
package com.blizzard.tool.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

public abstract class AbstractActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB viewBinding;

    protected abstract VB inflateBinding(LayoutInflater inflater);

    protected abstract void initListeners();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = inflateBinding(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        initListeners();
        initData();
    }
}
