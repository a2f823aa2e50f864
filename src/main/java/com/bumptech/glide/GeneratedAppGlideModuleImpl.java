/*
 * Adapts the app's SimpleGlideModule to the module type Glide expects: each instance makes one
 * SimpleGlideModule and passes Glide's option and component callbacks straight to it. Manifest
 * module lookup is switched off and no module class is excluded. The request manager factory it
 * supplies is what makes every RequestManager a GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fennotor.base.loader.gilde.SimpleGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Generated code, do not modify: applies the app's SimpleGlideModule and makes Glide build
 * GlideRequests, so GlideApp.with(...) returns them.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final SimpleGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new SimpleGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
