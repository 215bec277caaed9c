// Stand-in for TakePhoto (com.jph.takephoto.model.TResult): the picture handed back to takeSuccess.
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
