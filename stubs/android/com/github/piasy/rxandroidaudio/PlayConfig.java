// Stand-in for rxandroidaudio's PlayConfig (com.github.piasy:rxandroidaudio, not served here): what to play and
// whether to loop.
package com.github.piasy.rxandroidaudio;

import android.content.Context;
import android.net.Uri;

public final class PlayConfig {
    final Context context;
    final Uri uri;
    final boolean looping;

    private PlayConfig(Builder builder) {
        context = builder.context;
        uri = builder.uri;
        looping = builder.looping;
    }

    /**
     * Only a Uri source with a looping flag can be set here, while the library's PlayConfig can
     * also be built from a file or a resource.
     */
    public static Builder uri(Context context, Uri uri) {
        return new Builder(context, uri);
    }

    public static final class Builder {
        private final Context context;
        private final Uri uri;
        private boolean looping;

        Builder(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        public Builder looping(boolean looping) {
            this.looping = looping;
            return this;
        }

        public PlayConfig build() {
            return new PlayConfig(this);
        }
    }
}
