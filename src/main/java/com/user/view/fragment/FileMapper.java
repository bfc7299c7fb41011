/*
 * RxJava mapping step that keeps one File from creation and, for each emitted File, emits the
 * result of UserInfoFragment.mapFile called on the stored file and the emitted one.
 */
package com.user.view.fragment;

import java.io.File;
import rx.functions.Func1;

final class FileMapper implements Func1 {

    private final File file;

    private FileMapper(File file) {
        this.file = file;
    }

    public static Func1 create(File file) {
        return new FileMapper(file);
    }

    @Override
    public Object call(Object value) {
        return UserInfoFragment.mapFile(file, (File)value);
    }
}
