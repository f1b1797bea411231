package com.google.android.play.core.assetpacks;

/** The state of one pack. */
public abstract class AssetPackState {}
