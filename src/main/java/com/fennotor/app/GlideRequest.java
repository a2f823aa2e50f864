/*
 * Extends Glide's RequestBuilder so that every option and load method returns GlideRequest instead
 * of the base type, which keeps call chains typed to this class. Each override calls the
 * superclass and casts the result. The cast holds because the superclass returns either this
 * builder or a clone of it, and a clone keeps the runtime class. Instances come from
 * GlideRequests.as, or from the copy constructor when a download-only File request is derived; no
 * method adds behavior beyond the superclass.
 */
package com.fennotor.app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * {@link com.bumptech.glide.RequestBuilder} whose option methods return
 * a {@code GlideRequest} so calls can be chained.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
    implements Cloneable {
  /**
   * Copies another builder's settings into a new builder with a different result type;
   * getDownloadOnlyRequest uses it to turn this builder into a File request.
   */
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass,
      @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Creates a fresh builder for one result class, bound to the given Glide instance and request
   * manager; GlideRequests.as is the caller.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @NonNull
  @CheckResult
  @Override
  protected GlideRequest<File> getDownloadOnlyRequest() {
    // Copies this builder's model and options into a File builder, then applies the superclass's
    // download-only options, so downloading keeps the GlideRequest type.
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  /**
   * @see GlideOptions#sizeMultiplier(float) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(
      from = 0,
      to = 1
  ) float p0) {
    // The annotated range is 0 to 1; for example, 0.5 asks for an image scaled to half of the
    // target's width and height.
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(p0);
  }

  /**
   * @see GlideOptions#useUnlimitedSourceGeneratorsPool(boolean) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean p0) {
    // Lets source loading draw on an unbounded thread pool instead of the fixed-size one.
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(p0);
  }

  /**
   * @see GlideOptions#useAnimationPool(boolean) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> useAnimationPool(boolean p0) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(p0);
  }

  /**
   * @see GlideOptions#onlyRetrieveFromCache(boolean) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean p0) {
    // With true, the load does not fetch from the source and fails when the resource is not
    // already cached.
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(p0);
  }

  /**
   * @see GlideOptions#diskCacheStrategy(DiskCacheStrategy) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy p0) {
    // Controls which of the source data and the decoded resource are written to the disk cache.
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(p0);
  }

  /**
   * @see GlideOptions#priority(Priority) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> priority(@NonNull Priority p0) {
    // Orders this load relative to other loads waiting in the queue.
    return (GlideRequest<TranscodeType>) super.priority(p0);
  }

  /**
   * @see GlideOptions#placeholder(Drawable) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> placeholder(@Nullable Drawable p0) {
    return (GlideRequest<TranscodeType>) super.placeholder(p0);
  }

  /**
   * @see GlideOptions#placeholder(int) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int p0) {
    // Resource-id overload of the Drawable placeholder above; @DrawableRes marks that the int
    // names a drawable.
    return (GlideRequest<TranscodeType>) super.placeholder(p0);
  }

  /**
   * @see GlideOptions#fallback(Drawable) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fallback(@Nullable Drawable p0) {
    // The fallback is shown when the model is null, which is distinct from error, which covers a
    // failed load.
    return (GlideRequest<TranscodeType>) super.fallback(p0);
  }

  /**
   * @see GlideOptions#fallback(int) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fallback(@DrawableRes int p0) {
    return (GlideRequest<TranscodeType>) super.fallback(p0);
  }

  /**
   * @see GlideOptions#error(Drawable) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> error(@Nullable Drawable p0) {
    // Drawable form of the error image, shown when the load fails.
    return (GlideRequest<TranscodeType>) super.error(p0);
  }

  /**
   * @see GlideOptions#error(int) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> error(@DrawableRes int p0) {
    // This error takes a resource id; the error(RequestBuilder) overload further down instead
    // starts a whole second request on failure.
    return (GlideRequest<TranscodeType>) super.error(p0);
  }

  /**
   * @see GlideOptions#theme(Resources.Theme) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme p0) {
    // Theme used when resolving the resource-id placeholder, error and fallback drawables.
    return (GlideRequest<TranscodeType>) super.theme(p0);
  }

  /**
   * @see GlideOptions#skipMemoryCache(boolean) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> skipMemoryCache(boolean p0) {
    // Pairs with diskCacheStrategy; this one governs the memory cache only.
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(p0);
  }

  /**
   * @see GlideOptions#override(int, int) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> override(int p0, int p1) {
    // Fixed target size in pixels, used instead of the size measured from the target view.
    return (GlideRequest<TranscodeType>) super.override(p0, p1);
  }

  /**
   * @see GlideOptions#override(int) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> override(int p0) {
    // Single-value form, so override(200) requests the same size as override(200, 200).
    return (GlideRequest<TranscodeType>) super.override(p0);
  }

  /**
   * @see GlideOptions#signature(Key) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> signature(@NonNull Key p0) {
    return (GlideRequest<TranscodeType>) super.signature(p0);
  }

  /**
   * @see GlideOptions#set(Option, Object) 
   */
  @NonNull
  @CheckResult
  public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> p0, @NonNull Y p1) {
    // The type parameter Y ties the value to its Option's type, so a mismatched value does not
    // compile.
    return (GlideRequest<TranscodeType>) super.set(p0,p1);
  }

  /**
   * @see GlideOptions#decode(Class) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> decode(@NonNull Class<?> p0) {
    return (GlideRequest<TranscodeType>) super.decode(p0);
  }

  /**
   * @see GlideOptions#encodeFormat(Bitmap.CompressFormat) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat p0) {
    // Format used when Glide encodes transformed bitmaps for the disk cache.
    return (GlideRequest<TranscodeType>) super.encodeFormat(p0);
  }

  /**
   * @see GlideOptions#encodeQuality(int) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> encodeQuality(int p0) {
    // Quality used together with encodeFormat when bitmaps are encoded.
    return (GlideRequest<TranscodeType>) super.encodeQuality(p0);
  }

  /**
   * @see GlideOptions#frame(long) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> frame(long p0) {
    // Frame time, in microseconds, at which a still is decoded from a video model.
    return (GlideRequest<TranscodeType>) super.frame(p0);
  }

  /**
   * @see GlideOptions#format(DecodeFormat) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> format(@NonNull DecodeFormat p0) {
    return (GlideRequest<TranscodeType>) super.format(p0);
  }

  /**
   * @see GlideOptions#disallowHardwareConfig() 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    // Keeps decoded bitmaps out of the hardware config, so their pixels can be read or drawn on a
    // software canvas.
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  /**
   * @see GlideOptions#downsample(DownsampleStrategy) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy p0) {
    return (GlideRequest<TranscodeType>) super.downsample(p0);
  }

  /**
   * @see GlideOptions#timeout(int) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> timeout(int p0) {
    // Timeout in milliseconds for fetching from the source.
    return (GlideRequest<TranscodeType>) super.timeout(p0);
  }

  /**
   * @see GlideOptions#optionalCenterCrop() 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    // The optional variant applies only to resource types that have a matching transformation and
    // skips the others, whereas centerCrop fails for them.
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  /**
   * @see GlideOptions#centerCrop() 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  /**
   * @see GlideOptions#optionalFitCenter() 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  /**
   * @see GlideOptions#fitCenter() 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fitCenter() {
    // Scales the image to fit inside the target while keeping its aspect ratio.
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  /**
   * @see GlideOptions#optionalCenterInside() 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  /**
   * @see GlideOptions#centerInside() 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> centerInside() {
    // Like fitCenter, but only ever scales down.
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  /**
   * @see GlideOptions#optionalCircleCrop() 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  /**
   * @see GlideOptions#circleCrop() 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> circleCrop() {
    // Crops to a circle after a center crop.
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  /**
   * @see GlideOptions#transform(Transformation) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> p0) {
    return (GlideRequest<TranscodeType>) super.transform(p0);
  }

  /**
   * @see GlideOptions#transform(Transformation[]) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... p0) {
    // The varargs form applies the transformations in order as one combined transformation.
    return (GlideRequest<TranscodeType>) super.transform(p0);
  }

  /**
   * @see GlideOptions#transforms(Transformation[]) 
   */
  @Deprecated
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... p0) {
    // Deprecated alias of the varargs transform above.
    return (GlideRequest<TranscodeType>) super.transforms(p0);
  }

  /**
   * @see GlideOptions#optionalTransform(Transformation) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalTransform(
      @NonNull Transformation<Bitmap> p0) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(p0);
  }

  /**
   * @see GlideOptions#optionalTransform(Class, Transformation) 
   */
  @NonNull
  @CheckResult
  public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> p0,
      @NonNull Transformation<Y> p1) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(p0,p1);
  }

  /**
   * @see GlideOptions#transform(Class, Transformation) 
   */
  @NonNull
  @CheckResult
  public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> p0,
      @NonNull Transformation<Y> p1) {
    // Non-optional counterpart of the class-scoped optionalTransform above.
    return (GlideRequest<TranscodeType>) super.transform(p0,p1);
  }

  /**
   * @see GlideOptions#dontTransform() 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> dontTransform() {
    // Drops any transformations set earlier on this builder.
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  /**
   * @see GlideOptions#dontAnimate() 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> dontAnimate() {
    // Turns off the transition when the resource is shown.
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  /**
   * @see RequestBuilder#apply(BaseRequestOptions) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> p0) {
    // Merges another options set into this builder; the options it sets win over the ones already
    // here.
    return (GlideRequest<TranscodeType>) super.apply(p0);
  }

  /**
   * @see RequestBuilder#transition(TransitionOptions) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transition(
      @NonNull TransitionOptions<?, ? super TranscodeType> p0) {
    // Sets the animation used when the resource is shown; its type must accept TranscodeType.
    return (GlideRequest<TranscodeType>) super.transition(p0);
  }

  /**
   * @see RequestBuilder#listener(RequestListener) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> listener(
      @Nullable RequestListener<TranscodeType> p0) {
    // Replaces any listeners set before, whereas addListener below appends to them.
    return (GlideRequest<TranscodeType>) super.listener(p0);
  }

  /**
   * @see RequestBuilder#addListener(RequestListener) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> addListener(
      @Nullable RequestListener<TranscodeType> p0) {
    // Appends a listener and keeps the ones already added.
    return (GlideRequest<TranscodeType>) super.addListener(p0);
  }

  /**
   * @see RequestBuilder#error(RequestBuilder) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> p0) {
    // Runs the given request when this one fails; its result type must match this builder's.
    return (GlideRequest<TranscodeType>) super.error(p0);
  }

  /**
   * @see RequestBuilder#thumbnail(RequestBuilder) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType> p0) {
    // Shows the given request's result while this one is still loading.
    return (GlideRequest<TranscodeType>) super.thumbnail(p0);
  }

  /**
   * @see RequestBuilder#thumbnail(RequestBuilder[]) 
   */
  @SafeVarargs
  @NonNull
  @CheckResult
  public final GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType>... p0) {
    // Declared final because @SafeVarargs is allowed only on methods that cannot be overridden,
    // such as final, static or private ones.
    return (GlideRequest<TranscodeType>) super.thumbnail(p0);
  }

  /**
   * @see RequestBuilder#thumbnail(float) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> thumbnail(float p0) {
    // Loads the same model at this fraction of the target size as a thumbnail; for example, 0.25
    // on a 400x400 target asks for 100x100.
    return (GlideRequest<TranscodeType>) super.thumbnail(p0);
  }

  /**
   * @see RequestBuilder#load(Object) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Object p0) {
    // Catch-all model type; the typed overloads below narrow what the caller may pass.
    return (GlideRequest<TranscodeType>) super.load(p0);
  }

  /**
   * @see RequestBuilder#load(Bitmap) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Bitmap p0) {
    return (GlideRequest<TranscodeType>) super.load(p0);
  }

  /**
   * @see RequestBuilder#load(Drawable) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Drawable p0) {
    return (GlideRequest<TranscodeType>) super.load(p0);
  }

  /**
   * @see RequestBuilder#load(String) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable String p0) {
    // String model, such as a URL or a file path.
    return (GlideRequest<TranscodeType>) super.load(p0);
  }

  /**
   * @see RequestBuilder#load(Uri) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Uri p0) {
    return (GlideRequest<TranscodeType>) super.load(p0);
  }

  /**
   * @see RequestBuilder#load(File) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable File p0) {
    return (GlideRequest<TranscodeType>) super.load(p0);
  }

  /**
   * @see RequestBuilder#load(Integer) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable @DrawableRes Integer p0) {
    // Resource-id model; @DrawableRes marks that it names a drawable.
    return (GlideRequest<TranscodeType>) super.load(p0);
  }

  /**
   * @see RequestBuilder#load(URL) 
   */
  @Deprecated
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable URL p0) {
    // Deprecated URL form that still returns the GlideRequest type, like the other load overloads.
    return (GlideRequest<TranscodeType>) super.load(p0);
  }

  /**
   * @see RequestBuilder#load(byte[]) 
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable byte[] p0) {
    // Raw encoded image bytes used as the model.
    return (GlideRequest<TranscodeType>) super.load(p0);
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> clone() {
    // Object.clone keeps the runtime class, so the copy is a GlideRequest whose options can change
    // without affecting this builder.
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
