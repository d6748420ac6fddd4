/*
 * TextureView subclass built from a Context alone, with no XML attributes or style.
 */
package app.camera.texture

import android.content.Context
import android.view.TextureView

class CameraTextureView(context: Context) : TextureView(context, null, 0)
