/*
 * Declares the binding for the activity_hh_pdf_reader layout. It exposes a QMUI empty view, a
 * PDFView and the binding of the included toolbar layout. The constructor stores views the
 * concrete subclass has already located. The static inflate and bind entry points all lead to
 * ViewDataBinding.inflateInternal or bind with this layout id, and the non-deprecated ones default
 * to DataBindingUtil's default component.
 */
package pacs.app.galmenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import pacs.app.galmenix.com.R;

public abstract class ActivityHhPdfReaderBinding extends ViewDataBinding {
  @NonNull
  public final QMUIEmptyView loadingView;

  @NonNull
  public final PDFView pdf;

  /**
   * The included layout is exposed as its own binding, so the toolbar's views are reached through
   * it.
   */
  @NonNull
  public final HhSystemBindToolbarLayoutBinding toolbar;

  public ActivityHhPdfReaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIEmptyView loadingView, PDFView pdf,
      HhSystemBindToolbarLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.pdf = pdf;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityHhPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHhPdfReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHhPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHhPdfReaderBinding>inflateInternal(inflater, R.layout.activity_hh_pdf_reader, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHhPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned view is unattached, and its layout parameters
    // are not resolved against a container.
    return ViewDataBinding.<ActivityHhPdfReaderBinding>inflateInternal(inflater, R.layout.activity_hh_pdf_reader, null, false, component);
  }

  public static ActivityHhPdfReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHhPdfReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library maps to activity_hh_pdf_reader for this view; the cast
    // assumes that layout.
    return (ActivityHhPdfReaderBinding)bind(component, view, R.layout.activity_hh_pdf_reader);
  }
}
