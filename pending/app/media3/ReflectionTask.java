package app.media3;

import kotlin.coroutines.Continuation;
import app.reflection.ClassProxy;
import app.reflection.KotlinClassMapper;
import kotlin.Unit;
import cl.ArrayUtils;
import cl.CollectionUtils;
import com.bumptech.glide.c_2;
import com.google.gson.internal.r_2;
import dn.BaseDeserializer;
import dn.StorageConfig;
import dn.StreamDeserializer;
import em.Classifier;
import em.ListItem;
import ml.ReflectionException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import oo.DrawableDecoder;
import kotlin.jvm.internal.Lambda;
import pn.StorageManager;
import r5.DrawableUtils;
import rn.StorageHolder;
import tn.MediaType;
import to.DrawableSource;
import xo.CertificateHolder;
import xo.CertificateRequest;
import xo.ChainProvider;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One Function0 for several lambda bodies, chosen by kind. owner, argument and receiver are cast
 * per kind, so the objects passed in must match the kind or invoke throws ClassCastException.
 */
public final class ReflectionTask extends Lambda implements Function0 {
    // selects which of the bundled lambda bodies invoke() runs
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final Object receiver;
    /**
     * Parameters map in order to owner, argument and receiver. kind is taken as given.
     */
    public ReflectionTask(Object entityDesc, Object matchContext, Object memberOwner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = entityDesc;
        this.argument = matchContext;
        this.receiver = memberOwner;
    }
    /**
     * Fixes kind 4. The list goes to receiver and domain goes to argument, the reverse of the
     * parameter order.
     */
    public ReflectionTask(CertificateHolder certificateHolder, List selectedList, String domain) {
        super(0);
        this.kind = 4;
        this.owner = certificateHolder;
        this.receiver = selectedList;
        this.argument = domain;
    }

    /**
     * Any kind other than 4 takes the default branch. It reads owner as the holder, argument as
     * the chain provider and receiver as the request.
     */
    public List collectCertificates() {
        int n = this.kind;
        Object trustManager = this.argument;
        Object certificateHolder = this.receiver;
        Object chainProvider = this.owner;
        switch (n) {
            default: {
                c_2 certificateResolver = ((CertificateHolder) chainProvider).resolver;
                r_2.j(certificateResolver);
                List list = ((ChainProvider) trustManager).getChain();
                String string = ((CertificateRequest) certificateHolder).info.host;
                return certificateResolver.k(string, list);
            }
            // With no resolver, or a null result from it, the constructor's list is used
            // unchanged.
            case 4: {
                c_2 certificateResolver = ((CertificateHolder) chainProvider).resolver;
                List certificates = null;
                if (certificateResolver != null) {
                    List list = (List) certificateHolder;
                    String string = (String) trustManager;
                    certificates = certificateResolver.k(string, list);
                }
                if (certificates == null) {
                    certificates = (List) certificateHolder;
                }
                // Every element must be an X509Certificate, or the cast below throws
                // ClassCastException.
                ArrayList x509Certificates = new ArrayList(CollectionUtils.collectionSizeOrDefault(certificates, 10));
                Iterator<Certificate> iterator = certificates.iterator();
                while (iterator.hasNext()) {
                    Certificate certificate = iterator.next();
                    x509Certificates.add((X509Certificate) certificate);
                }
                return x509Certificates;
            }
        }
    }

    @Override 
    public final Object invoke() {
        int n = this.kind;
        Object argument = this.argument;
        Object receiver = this.receiver;
        Object owner = this.owner;
        switch (n) {
            case 0: {
                ((Function2)owner).invoke(((String)((Object)argument)), 100);
                ((Continuation)receiver).resumeWith(SingletonHolder.INSTANCE_B);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 returns the generic form of the Java supertype matching owner's
                // classifier. It tries the superclass before the interfaces, and throws
                // ReflectionException when none fits.
                Classifier classifierDescriptor = ((MediaType)owner).getTypeConstructor().getDeclarationDescriptor();
                if (!(classifierDescriptor instanceof ListItem)) {
                    throw new ReflectionException("Supertype not a class: " + classifierDescriptor);
                }
                Class clazz = KotlinClassMapper.toJavaClass((ListItem)classifierDescriptor);
                if (clazz == null) {
                    throw new ReflectionException("Unsupported superclass of " + argument + ": " + classifierDescriptor);
                }
                ClassProxy classProxy = (ClassProxy)receiver;
                Class javaClass = classProxy.jClass;
                Class superclass = javaClass.getSuperclass();
                if (r_2.e((Object)superclass, (Object)clazz)) {
                    java.lang.reflect.Type type = javaClass.getGenericSuperclass();
                    r_2.l((Object)type, (String)"{\n                      \u2026ass\n                    }");
                    return type;
                }
                int idx = ArrayUtils.indexOf((Class<?>)clazz, (Class[])javaClass.getInterfaces());
                if (idx < 0) {
                    throw new ReflectionException("No superclass of " + argument + " in Java reflection for " + classifierDescriptor);
                }
                // The index from getInterfaces is valid here because both methods list interfaces
                // in declaration order.
                java.lang.reflect.Type type = javaClass.getGenericInterfaces()[idx];
                r_2.l((Object)type, (String)"{\n                      \u2026ex]\n                    }");
                return type;
            }
            case 2: {
                // Kind 2 deserializes the argument bytes with the storage config reached through
                // receiver.
                BaseDeserializer baseDeserializer = (BaseDeserializer)owner;
                Object manager = ((StorageHolder)receiver).wrapper.manager;
                StorageConfig storageConfig = ((StorageManager)manager).storageConfig;
                return ((StreamDeserializer)baseDeserializer).deserialize((ByteArrayInputStream)argument, storageConfig);
            }
            case 3: {
                DrawableUtils drawableUtils = (DrawableUtils)owner;
                DrawableDecoder drawableDecoder = (DrawableDecoder)argument;
                // The result is unused. The call throws NullPointerException when owner is null.
                drawableUtils.getClass();
                r_2.m(drawableDecoder, "deserializer");
                return drawableDecoder.transform((DrawableSource)drawableUtils);
            }
            case 4: {
                return this.collectCertificates();
            }
        }
        // Kinds outside 0 to 4 also end here and take the default branch of collectCertificates.
        return this.collectCertificates();
    }
}
