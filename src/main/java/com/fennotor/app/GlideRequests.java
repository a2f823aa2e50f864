/*
 * Extends Glide's RequestManager so that every builder it hands out is a GlideRequest and its
 * stored default options are GlideOptions. All typed builders flow through the overridden as(),
 * which is why the asX, load and download overrides can cast the superclass result. The setters
 * for defaults and listeners return this class to keep chaining typed, and setRequestOptions
 * converts any plain RequestOptions before storing them.
 */
package com.fennotor.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * {@link com.bumptech.glide.RequestManager} that hands out {@link GlideRequest} builders
 * and keeps its default options as {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {
  /**
   * Passes all collaborators to the superclass, which ties the requests started here to the given
   * lifecycle.
   */
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @CheckResult
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Single factory for builders; passing this as the request manager means the requests built
    // here are tracked by this manager.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @NonNull
  @Override
  public synchronized GlideRequests applyDefaultRequestOptions(
      @NonNull RequestOptions p0) {
    // Merges the given options into the current defaults, whereas setDefaultRequestOptions below
    // replaces them; the superclass returns this, so the cast holds.
    return (GlideRequests) super.applyDefaultRequestOptions(p0);
  }

  @NonNull
  @Override
  public synchronized GlideRequests setDefaultRequestOptions(
      @NonNull RequestOptions p0) {
    return (GlideRequests) super.setDefaultRequestOptions(p0);
  }

  @NonNull
  @Override
  public GlideRequests addDefaultRequestListener(RequestListener<Object> p0) {
    // A listener added here is attached to every request this manager starts.
    return (GlideRequests) super.addDefaultRequestListener(p0);
  }

  /**
   * @see RequestManager#asBitmap() <p>Decodes into a Bitmap object</p>
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Bitmap> asBitmap() {
    // The superclass builds the Bitmap builder through as(), so its runtime type is GlideRequest.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  /**
   * @see RequestManager#asGif() <p>Decodes into a gif animation</p>
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<GifDrawable> asGif() {
    // asGif and asDrawable follow the same path through as().
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  /**
   * @see RequestManager#asDrawable() <p>Decodes into a drawable</p>
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  /**
   * @see RequestManager#load(Bitmap) 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Bitmap p0) {
    return (GlideRequest<Drawable>) super.load(p0);
  }

  /**
   * @see RequestManager#load(Drawable) 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Drawable p0) {
    return (GlideRequest<Drawable>) super.load(p0);
  }

  /**
   * @see RequestManager#load(String) 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable String p0) {
    // Load overloads that skip an asX call decode to Drawable, as their return type shows.
    return (GlideRequest<Drawable>) super.load(p0);
  }

  /**
   * @see RequestManager#load(Uri) 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Uri p0) {
    return (GlideRequest<Drawable>) super.load(p0);
  }

  /**
   * @see RequestManager#load(File) 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable File p0) {
    return (GlideRequest<Drawable>) super.load(p0);
  }

  /**
   * @see RequestManager#load(Integer) 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable @DrawableRes Integer p0) {
    return (GlideRequest<Drawable>) super.load(p0);
  }

  /**
   * @see RequestManager#load(URL) 
   */
  @Deprecated
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable URL p0) {
    return (GlideRequest<Drawable>) super.load(p0);
  }

  /**
   * @see RequestManager#load(byte[]) 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable byte[] p0) {
    return (GlideRequest<Drawable>) super.load(p0);
  }

  /**
   * @see RequestManager#load(Object) 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Object p0) {
    // Catch-all model; it returns a Drawable builder like the typed overloads above.
    return (GlideRequest<Drawable>) super.load(p0);
  }

  /**
   * @see RequestManager#downloadOnly() <p>Downloads only, giving access to the cached file</p>
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> downloadOnly() {
    // Builder for File results that only downloads the source into the disk cache.
    return (GlideRequest<File>) super.downloadOnly();
  }

  /**
   * @see RequestManager#download(Object) 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> download(@Nullable Object p0) {
    // Same as downloadOnly() followed by load(p0).
    return (GlideRequest<File>) super.download(p0);
  }

  /**
   * @see RequestManager#asFile() <p>Loads the resource as a File</p>
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  @Override
  protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
    // Keeps the stored defaults a GlideOptions instance.
    if (requestOptions instanceof GlideOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      // Copies the plain options into a new GlideOptions; for example, a RequestOptions with
      // centerCrop set becomes a GlideOptions with centerCrop set.
      super.setRequestOptions(new GlideOptions().apply(requestOptions));
    }
  }
}
