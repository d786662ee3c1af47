/*
 * File helpers over external storage: the storage root path, save and load of one Java-serialized
 * object per file, and a named folder under the public Pictures directory. saveBean and loadBean
 * work as a pair, and loadBean reads back exactly what saveBean wrote with ObjectOutputStream.
 */
package com.pelrorex.rainbow.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 文件工具：存储卡根目录、对象的保存与读取、相册目录
 */
public class FileUtils {

    /**
     * Evaluated once, when the class is first loaded.
     */
    public static final String PATH_SDROOT = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * 把可序列化对象写入path，失败返回false
     */
    public static boolean saveBean(Object bean, String path) {
        File file = new File(path);
        // Creates missing parent directories so FileOutputStream can open the file; the path must
        // contain a directory part for getParentFile to be non-null.
        file.getParentFile().mkdirs();
        // try-with-resources closes the stream on success and failure alike; a non-serializable
        // bean raises NotSerializableException, an IOException, so it also yields false.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(bean);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 读取saveBean写入的对象；文件不存在时返回null
     */
    public static Object loadBean(String path) throws IOException, ClassNotFoundException {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        // Read and class-loading errors propagate to the caller rather than becoming null.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        }
    }

    /**
     * 公共相册目录下名为albumName的子目录，不存在时创建
     */
    public static File getAlbumStorageDir(String albumName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        // The result of mkdirs is not checked; the directory object is returned either way.
        dir.mkdirs();
        return dir;
    }
}
