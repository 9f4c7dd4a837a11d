/*
 * Supplies objects through javax.inject.Provider for two bindings that share one class. get
 * resolves twelve providers in constructor-argument order, casts each to the type the chosen
 * branch expects, and passes them straight to a new instance. Nothing is cached, so every get call
 * builds a fresh object. Any wiring mismatch surfaces as a ClassCastException at get time rather
 * than at construction.
 */
package app.mapping2;

import android.content.Context;

import app.codec.ReverseTranscoder;
import app.export3.LutFilterEncoder;
import app.export3.MediaExporter;
import app.export3.TrimmerHolder;
import app.factory.ContextModule;
import javax.inject.Provider;
import app.media2.MediaInfoStore;
import app.media3.ProjectExchanger;
import app.shader2.ShaderCreator;
import image.decode.BitmapResolver;
import app.repository.CustomPresetsRepository;
import app.repository.FileSystemRepository;
import app.repository.StorageRepository;
import app.timeline2.CheckProjectState;
import com.google.gson.Gson;
import com.pelnodor.luma.data.cache.dao.LumaProjectDao;
import com.pelnodor.luma.domain.entity.ChromeOSDevice;
import result.ResourceManager;

/**
 * A single factory class that builds one of two objects, picked by stateIndex. Case 0 builds an
 * ArchiveMapper and any other value builds a ProjectExchanger. The same provider fields feed
 * different types in each branch, so each cast depends on how the factory was wired for that
 * index.
 */
public final class DependencyProviderFactory implements Provider {

    // --- Fields ---
    public final int stateIndex;
    /**
     * Holds the ContextModule passed as module, which both branches read for the Context.
     * ContextModule must therefore itself be a Provider.
     */
    public final Provider contextProvider;
    /**
     * provider3 through provider13 carry no fixed type. In case 0, provider3 must yield a
     * StorageRepository; in every other case it must yield a Gson.
     */
    public final Provider provider3;
    /**
     * No provider index is read as the same type in both branches, so a factory wired for one
     * index cannot be reused for the other.
     */
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;
    public final Provider provider10;
    public final Provider provider11;
    public final Provider provider12;
    public final Provider provider13;

    public DependencyProviderFactory(
            ContextModule module,
            Provider p3,
            Provider p4,
            Provider p5,
            Provider p6,
            Provider p7,
            Provider p8,
            Provider p9,
            Provider p10,
            Provider p11,
            Provider p12,
            Provider p13,
            int flag
    ) {
        // The constructor takes flag last, but it selects the branch. Nothing validates it, so any
        // value other than 0 falls to the default branch.
        this.stateIndex = flag;
        this.contextProvider = module;
        this.provider3 = p3;
        this.provider4 = p4;
        this.provider5 = p5;
        this.provider6 = p6;
        this.provider7 = p7;
        this.provider8 = p8;
        this.provider9 = p9;
        this.provider10 = p10;
        this.provider11 = p11;
        this.provider12 = p12;
        this.provider13 = p13;
    }

    @Override
    public final Object get() {
        switch (stateIndex) {
            case 0: {
                // Each provider is queried on every get call, in this fixed order. Whether it
                // returns a shared or a new instance is up to that provider.
                Context context = (Context) contextProvider.get();
                StorageRepository storageRepo = (StorageRepository) provider3.get();
                LutFilterEncoder lutFilterEncoder = (LutFilterEncoder) provider4.get();
                FileSystemRepository fileSystemRepo = (FileSystemRepository) provider5.get();
                CustomPresetsRepository presetsRepo = (CustomPresetsRepository) provider6.get();
                MediaInfoStore mediaInfoStore = (MediaInfoStore) provider7.get();
                ShaderCreator shaderCreator = (ShaderCreator) provider8.get();
                ReverseTranscoder reverseTranscoder = (ReverseTranscoder) provider9.get();
                // MediaAssetMapper is read from provider10 here but from provider6 in the default
                // branch.
                MediaAssetMapper mediaAssetMapper = (MediaAssetMapper) provider10.get();
                AudioTrackMapper audioTrackMapper = (AudioTrackMapper) provider11.get();
                ChromeOSDevice chromeOSDevice = (ChromeOSDevice) provider12.get();
                CheckProjectState projectStateValidator = (CheckProjectState) provider13.get();

                // Arguments are passed in the order they were fetched, which must match the
                // ArchiveMapper constructor.
                return new ArchiveMapper(
                        context,
                        storageRepo,
                        lutFilterEncoder,
                        fileSystemRepo,
                        presetsRepo,
                        mediaInfoStore,
                        shaderCreator,
                        reverseTranscoder,
                        mediaAssetMapper,
                        audioTrackMapper,
                        chromeOSDevice,
                        projectStateValidator
                );
            }
            // Covers every non-zero index, negative values included.
            default: {
                Context context = (Context) contextProvider.get();
                Gson gson = (Gson) provider3.get();
                ResourceManager resourceManager = (ResourceManager) provider4.get();
                // The exchanger gets an ArchiveMapper from provider5, which may itself come from
                // a case-0 instance of this factory.
                ArchiveMapper projectStore = (ArchiveMapper) provider5.get();
                // provider6 must yield a MediaAssetMapper in this branch; in case 0 it yields the
                // presets repository.
                MediaAssetMapper mediaAssetMapper = (MediaAssetMapper) provider6.get();
                TrimmerHolder videoTrimmer = (TrimmerHolder) provider7.get();
                MediaExporter mediaExporter = (MediaExporter) provider8.get();
                MediaInfoStore mediaInfoStore = (MediaInfoStore) provider9.get();
                LumaProjectDao projectDao = (LumaProjectDao) provider10.get();
                ShaderCreator shaderCodeProvider = (ShaderCreator) provider11.get();
                BitmapResolver bitmapResolver = (BitmapResolver) provider12.get();
                // StorageRepository comes from the last provider here, whereas case 0 takes it
                // from provider3.
                StorageRepository storageRepository = (StorageRepository) provider13.get();

                return new ProjectExchanger(
                        context,
                        gson,
                        resourceManager,
                        projectStore,
                        mediaAssetMapper,
                        videoTrimmer,
                        mediaExporter,
                        mediaInfoStore,
                        projectDao,
                        shaderCodeProvider,
                        bitmapResolver,
                        storageRepository
                );
            }
        }
    }
}
