/*
 * One factory class serves two bindings, with selector picking which object get builds from the
 * same eight providers. Selector 0 builds a LibraryInteractor; any other value, such as 1 or -3,
 * builds a TitleAssetsManager. Each get call asks every provider for a value and constructs a new
 * instance, so nothing is cached here.
 */
package app.continuation;

import app.title2.TitleAssetsManager;
import javax.inject.Provider;
import app.media3.TitleShapesStore;
import app.media3.TitlesImagesStore;
import app.media3.TransitionInfoRepository;
import result.ResourceManager;
import app.repository.ApiRepository;
import app.repository.ClaimantRepository;
import app.repository.ClaimSubmitter;
import app.repository.FileSourceRepository;
import app.repository.FileSystemRepository;
import app.repository.FontsRepository;
import app.repository.MediaLibraryRepository;
import app.repository.ResourceRepository;
import app.repository.StorageRepository;
import app.repository.StoryblocksRepository;
import app.repository.TitlesRepository;
import dagger.internal.Factory;

public final class ModelFactory implements Factory {
    /**
     * Fixed at construction; only 0 is singled out by the switch, and every other value takes the
     * default branch.
     */
    public final int selector;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;
    public final Provider eighthProvider;


    /**
     * Providers must arrive in the order the chosen constructor expects, since get hands provider
     * n to constructor parameter n.
     */
    public ModelFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, Provider seventhProvider, Provider eighthProvider, int selector) {
        this.selector = selector;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
    }

    @Override
    public final Object get() {
        // In both branches the providers are read in argument order, first through eighth, before
        // anything is constructed.
        switch (this.selector) {
            case 0:
                // The trailing notes name the type each provider must yield for selector 0. A
                // provider yielding anything else makes the cast on the return line throw
                // ClassCastException.
                Object object = this.firstProvider.get();                 // ResourceRepository
                Object object2 = this.secondProvider.get();               // MediaLibraryRepository
                Object object3 = this.thirdProvider.get();                // TransitionInfoRepository
                Object object4 = this.fourthProvider.get();               // StoryblocksRepository
                Object object5 = this.fifthProvider.get();                // TitlesRepository
                Object object6 = this.sixthProvider.get();                // FileSourceRepository
                Object object7 = this.seventhProvider.get();              // ApiRepository
                Object object8 = this.eighthProvider.get();               // ResourceManager

                // Casts happen only here, after all eight get calls, so a miswired provider fails
                // only once every provider has already been asked.
                return new LibraryInteractor((ResourceRepository) object, (MediaLibraryRepository) object2, (TransitionInfoRepository) object3, (StoryblocksRepository) object4, (TitlesRepository) object5, (FileSourceRepository) object6, (ApiRepository) object7, (ResourceManager) object8);

            default:
                // The same eight slots are reused for the TitleAssetsManager wiring; the trailing
                // notes give the expected types in order.
                object = this.firstProvider.get();                        // TitlesRepository
                object2 = this.secondProvider.get();                      // TitleShapesStore
                object3 = this.thirdProvider.get();                       // TitlesImagesStore
                object4 = this.fourthProvider.get();                      // ClaimSubmitter
                object5 = this.fifthProvider.get();                       // ClaimantRepository
                object6 = this.sixthProvider.get();                       // FileSystemRepository
                object7 = this.seventhProvider.get();                     // FontsRepository
                object8 = this.eighthProvider.get();                      // StorageRepository

                // A factory built with selector 2, for example, also lands here, since default
                // takes every non-zero selector.
                return new TitleAssetsManager((TitlesRepository) object, (TitleShapesStore) object2, (TitlesImagesStore) object3, (ClaimSubmitter) object4, (ClaimantRepository) object5, (FileSystemRepository) object6, (FontsRepository) object7, (StorageRepository) object8);
        }
    }
}
