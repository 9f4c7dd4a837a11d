/*
 * Builds the font list in two parts: bundled assets under "fonts" or one of its subfolders, and
 * the files in a folder given by userUri. Asset entries without an extension become font groups,
 * and the others become asset fonts. User files become user fonts named by r_2.F where it returns
 * a value, otherwise by the file name. Any failure while reading the user folder leaves that part
 * empty, while errors from the asset part reach the caller. AppContext runs this on the IO
 * dispatcher.
 */
package app.media3;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.google.gson.internal.r_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.title.CustomFontModel;

import app.render.filter.FilterUtils;
import collections.ArraysKt;
import collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import kotlin.io.FilesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import androidx.documentfile.provider.DocumentFile;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import extensions.ExtensionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result.Failure;
import kotlin.Unit;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * The body never suspends, so each start runs straight through to its result.
 */
public final class LoadCustomFontsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppContext appContext;
    public final String folderName;
    public final URI userUri;

    public LoadCustomFontsCoroutine(AppContext appContext, String folderName, URI userUri, Continuation continuation) {
        super(2, continuation);
        this.appContext = appContext;
        this.folderName = folderName;
        this.userUri = userUri;
    }

    /**
     * Each start gets a fresh copy of the captured folder name and URI; the scope argument is not
     * used.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String folderName = this.folderName;
        URI userUri = this.userUri;
        return new LoadCustomFontsCoroutine(this.appContext, folderName, userUri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw.
        return ((LoadCustomFontsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object userFonts;
            CustomFontModel fontModel;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure passed in as the resume value is rethrown before any work starts.
            ResultKt.throwOnFailure(obj);
            AppContext appContext = this.appContext;
            AssetManager assets = appContext.context.getAssets();
            ArrayList fontModels = new ArrayList();
            String folder = this.folderName;
            boolean isRoot = false;
            // A null or empty folder name selects the root "fonts" directory. Any other name goes
            // through FilterUtils.concat with the "fonts/" prefix.
            if (folder == null || folder.length() == 0) {
                isRoot = true;
            }
            String assetDir = isRoot ? "fonts" : FilterUtils.concat("fonts/", folder);
            // If list returns null, the asset part is skipped. If list throws, the error is not
            // caught by the inner try.
            String[] assetNames = assets.list(assetDir);
            if (assetNames != null) {
                for (String assetName : (List<String>) ArraysKt.v1(assetNames)) {
                    // For example, directory "fonts" and entry "a.ttf" give "fonts/a.ttf".
                    String assetPath = assetDir + "/" + assetName;
                    // An entry without an extension is treated as a folder of fonts
                    boolean isFolder = StringsKt.substringAfterLast(assetName, '.', "").length() == 0;
                    // A name ending in a dot, such as "x.", also has an empty part after its last
                    // dot and is treated as a group.
                    if (isFolder) {
                        // A group starts with an empty list; its contents are not listed here.
                        fontModel = new CustomFontModel.FontGroupModel(assetName, new ArrayList());
                    } else {
                        // The display name drops only the last extension: "Open Sans.ttf" gives
                        // "Open Sans", and "a.b.ttf" gives "a.b".
                        fontModel = new CustomFontModel.FontModel(StringsKt.substringBeforeLast(assetName, ".", assetName), assetName, assetPath);
                    }
                    fontModels.add(fontModel);
                }
            }
            URI uri = this.userUri;
            Context context = appContext.context;
            // This inner try stops user-folder errors from failing the whole listing. Any
            // throwable becomes a Result failure, which later reads as an empty list.
            try {
                Uri folderUri = ExtensionsKt.toAndroidUri(uri);
                // Document URIs are listed through DocumentFile; all other URIs are treated as
                // plain file paths.
                if (DocumentsContract.isDocumentUri(context, folderUri)) {
                    DocumentFile[] documentFiles = DocumentFile.fromTreeUri(context, folderUri).listFiles();
                    ArrayList documentFonts = new ArrayList(documentFiles.length);
                    for (DocumentFile documentFile : documentFiles) {
                        Uri documentUri = documentFile.getUri();
                        // The name comes from r_2.F first, then from the document name without its
                        // extension, and finally from "".
                        String fontName = r_2.F(context, documentUri);
                        if (fontName == null) {
                            String documentName = documentFile.getName();
                            if (documentName != null) {
                                fontName = StringsKt.substringBeforeLast(documentName, ".", documentName);
                            } else {
                                fontName = null;
                            }
                            if (fontName == null) {
                                fontName = "";
                            }
                        }
                        String fileName = documentFile.getName();
                        // A missing document name becomes "", so every user model gets a non-null
                        // file name.
                        if (fileName == null) {
                            fileName = "";
                        }
                        String uriString = documentFile.getUri().toString();
                        documentFonts.add(new CustomFontModel.UserFontModel(fontName, fileName, uriString));
                    }
                    userFonts = documentFonts;
                } else {
                    // A non-document URI must carry a path; checkNotNull throws on null, and the
                    // inner catch turns that into an empty user list.
                    String path = folderUri.getPath();
                    Intrinsics.checkNotNull(path);
                    // listFiles returns null when the path is not a readable directory, and that
                    // gives an empty user list below.
                    File[] listFiles = new File(path).listFiles();
                    if (listFiles != null) {
                        ArrayList fileFonts = new ArrayList(listFiles.length);
                        int length = listFiles.length;
                        int i = 0;
                        while (i < length) {
                            File file = listFiles[i];
                            Uri fileUri = Uri.fromFile(file);
                            String fontName = r_2.F(context, fileUri);
                            if (fontName == null) {
                                // Falls back to the file name without its extension; for example,
                                // "Mono.otf" gives "Mono".
                                fontName = FilesKt.getNameWithoutExtension(file);
                            }
                            String name = file.getName();
                            Uri fileUri2 = Uri.fromFile(file);
                            String uriString = fileUri2.toString();
                            fileFonts.add(new CustomFontModel.UserFontModel(fontName, name, uriString));
                            i++;
                        }
                        userFonts = fileFonts;
                    } else {
                        userFonts = null;
                    }
                }
            } catch (Throwable th) {
                userFonts = ResultKt.createFailure(th);
            }
            // A caught failure and a null listing both end up as EmptyList, so the user part can
            // be empty but is never null.
            List userFontList = (List) (userFonts instanceof Failure ? null : userFonts);
            if (userFontList == null) {
                userFontList = EmptyList.INSTANCE;
            }
            // The asset models are passed first and the user models second.
            return CollectionsKt.b1(fontModels, userFontList);
        } catch (Throwable thrown) {
            // Errors from the asset part, such as one thrown by assets.list, reach here and go to
            // the caller of loadCustomFonts unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions such as the IOException of AssetManager.list pass through unwrapped
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The RuntimeException return type is never produced; it only lets the catch branch end in
        // a throw statement.
        throw (T) thrown;
    }
}
