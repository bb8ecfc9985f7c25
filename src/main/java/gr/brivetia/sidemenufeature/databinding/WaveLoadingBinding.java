/*
 * Wraps the wave_loading layout, whose root is a ConstraintLayout holding a title TextView and a
 * WaveLoadingView, and gives typed references to both views. Both inflate overloads inflate the
 * layout and then call bind, which looks up each child by ID and fails if either one is absent.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.sidemenufeature.R;

import me.itangqi.waveloadingview.WaveLoadingView;

public final class WaveLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final WaveLoadingView waveLoadingView;

  private WaveLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull WaveLoadingView waveLoadingView) {
    this.rootView = rootView;
    this.title = title;
    this.waveLoadingView = waveLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaveLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaveLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is left to the step below, so the inflater can still
    // build layout params from the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.wave_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaveLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets either failed lookup jump to one shared throw, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.waveLoadingView;
      WaveLoadingView waveLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (waveLoadingView == null) {
        break missingId;
      }

      // The cast assumes the given view is this layout's ConstraintLayout root; any other root
      // type throws ClassCastException.
      return new WaveLoadingBinding((ConstraintLayout) rootView, title, waveLoadingView);
    }
    // getResourceName turns the numeric ID that was not found into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
