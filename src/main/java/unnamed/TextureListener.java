package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * Records the size of the preview surface when it becomes available or is resized and updates
 * the preview to match.
 */
public final class TextureListener implements TextureView.SurfaceTextureListener {
    public final CameraPreview owner;

    public TextureListener(CameraPreview owner) {
        this.owner = owner;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height){
        // Handled like a resize, so the first size reaches the preview as well.
        onSurfaceTextureSizeChanged(texture, width, height);
    }

    /**
     * Called when the surface is about to be destroyed; returns {@code false}, so the surface
     * texture is not released here.
     */
    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        // Every call replaces the stored size, so the preview always holds the latest width and
        // height before its layout is updated.
        Item size = new Item(width, height);
        CameraPreview preview = this.owner;
        preview.previewSize = (size);
        preview.updateLayout();
    }

    /**
     * Called every time a new frame is rendered; intentionally left empty.
     */
    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
