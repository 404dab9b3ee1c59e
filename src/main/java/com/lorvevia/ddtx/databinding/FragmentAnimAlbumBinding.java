/*
 * Base binding that keeps the album RecyclerView handed in by a subclass and an AnimViewModel slot
 * for that subclass to bind; the constructor passes the local field count on to ViewDataBinding.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel;

public abstract class FragmentAnimAlbumBinding extends ViewDataBinding {
    // views
    public final RecyclerView albumRecyclerView;
    // view models.
    public AnimViewModel viewModel;

    public FragmentAnimAlbumBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , RecyclerView albumRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumRecyclerView = albumRecyclerView;
    }

}
