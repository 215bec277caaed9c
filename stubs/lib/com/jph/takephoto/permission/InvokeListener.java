// Stand-in for TakePhoto (com.jph.takephoto.permission.InvokeListener): asked before each TakePhoto
// call whether its permissions are there (see TakePhotoInvocationHandler).
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
