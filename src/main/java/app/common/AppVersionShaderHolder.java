/*
 * Pairs an AppVersion with a ShaderCreator in one immutable ShaderHolder. The constructor throws
 * on a null for either argument before any field is set.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.AppVersion;

import app.async.ShaderHolder;

import app.shader2.ShaderCreator;

public final class AppVersionShaderHolder implements ShaderHolder {
   public final AppVersion appVersion;
   public final ShaderCreator shaderCodeCreator;

   public AppVersionShaderHolder(AppVersion appVersion, ShaderCreator shaderCodeCreator) {
      Intrinsics.checkNotNullParameter(appVersion, "appVersion");
      Intrinsics.checkNotNullParameter(shaderCodeCreator, "shaderCodeCreator");
      this.appVersion = appVersion;
      this.shaderCodeCreator = shaderCodeCreator;
   }
}
