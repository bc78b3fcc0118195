package app.di;

import com.sollerio.trustthread.models.GetAppConfigModel;
import com.sollerio.trustthread.utils.Resources;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * One-shot coroutine body. It reads a Resources result and, on Success, copies the config's
 * YouTube video value into owner.videoUrl.
 */
public final class YoutubeUrlLoader extends SuspendLambda implements Function2<Resources, Continuation, Object> {
    public Object value;
    public final MainFragment owner;

    public YoutubeUrlLoader(MainFragment mainFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = mainFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        YoutubeUrlLoader youtubeUrlLoader = new YoutubeUrlLoader(this.owner, continuation);
        // The argument is kept in value because invokeSuspend reads it from there, so create must
        // run before invokeSuspend.
        youtubeUrlLoader.value = obj;
        return youtubeUrlLoader;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Resources resources, Continuation continuation) {
        // Each call builds a fresh instance, so value from one call never leaks into another. The
        // body never suspends, so returning Unit is correct.
        YoutubeUrlLoader youtubeUrlLoader = (YoutubeUrlLoader) create(resources, continuation);
        Unit unit = Unit.INSTANCE;
        youtubeUrlLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Resources resources = (Resources) this.value;
        // Only Success changes videoUrl. Empty, Error and Loading all leave the previous videoUrl in
        // place.
        if (!(resources instanceof Resources.Empty) && !(resources instanceof Resources.Error)
                && !(resources instanceof Resources.Loading) && resources instanceof Resources.Success) {
            GetAppConfigModel getAppConfigModel = (GetAppConfigModel) resources.getData();
            // A Success with null data is skipped as well.
            if (getAppConfigModel != null) {
                String userYoutubeVideo = getAppConfigModel.getData().getUserYoutubeVideo();
                // Overwrites videoUrl on every Success, even when the video value is null.
                this.owner.videoUrl = userYoutubeVideo;
            }
        }
        return Unit.INSTANCE;
    }
}
