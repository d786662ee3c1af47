// Stand-in for the Luban library's OnCompressListener: hears the start, the result file or the error of a compression.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
