/*
 * Declares the typed view references for the PDF viewer screen: two image buttons and a PDFView
 * from the barteksc pdfviewer library. Static factories create or attach a binding for layout
 * activity_pdf_viewer. Overloads that do not take a component pass DataBindingUtil's default one
 * to the deprecated overloads, and these call inflateInternal, or bind, with the layout id.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.seltevo.digital.chipactivation.R;

/**
 * Holds the views only; loading a document into pdfViewer is left to the caller.
 */
public abstract class ActivityPdfViewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PDFView pdfViewer;

  /**
   * Stores each view as passed; the subclass must pass them in this parameter order.
   */
  protected ActivityPdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAccept, ImageView ivClose, PDFView pdfViewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAccept = ivAccept;
    this.ivClose = ivClose;
    this.pdfViewer = pdfViewer;
  }

  /**
   * Adds the result to root only when attachToRoot is true, and uses the default component.
   */
  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding is created; the result is cast to this type.
    return ViewDataBinding.<ActivityPdfViewerBinding>inflateInternal(inflater, R.layout.activity_pdf_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so parent layout params are not applied.
    return ViewDataBinding.<ActivityPdfViewerBinding>inflateInternal(inflater, R.layout.activity_pdf_viewer, null, false, component);
  }

  /**
   * Wraps an already-inflated view, using the default component.
   */
  public static ActivityPdfViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for layout activity_pdf_viewer on the view and casts it.
    return (ActivityPdfViewerBinding)bind(component, view, R.layout.activity_pdf_viewer);
  }
}
