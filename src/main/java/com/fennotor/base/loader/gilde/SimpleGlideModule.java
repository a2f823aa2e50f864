/*
 * Glide module whose hooks are all empty, so Glide keeps its default builder options and component
 * registry.
 */
package com.fennotor.base.loader.gilde;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

public class SimpleGlideModule implements GlideModule
{

  @Override
  public void applyOptions(Context context, GlideBuilder builder)
  {

  }

  public void registerComponents(Context context, Glide glide)
  {
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {

  }
}
