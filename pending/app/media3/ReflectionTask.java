/*
 * Bundles several unrelated no-argument lambda bodies in one Function0 class, and the
 * constructor's kind picks which body runs. Kind 0 calls a Function2 and resumes a continuation,
 * kind 1 finds the Java Type of a Kotlin supertype, kind 2 parses one length-delimited protobuf
 * message, and kind 3 decodes with a deserialization strategy. Kind 4, and any other value, goes
 * to collectCertificates. The three Object fields mean something different in each kind, so each
 * branch's casts must match what the constructor call passed.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.Unit;
import cl.ArrayUtils;
import cl.CollectionUtils;
import okhttp3.internal.tls.CertificateChainCleaner;
import com.google.gson.internal.r_2;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.DeserializationStrategy;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;
import kotlinx.serialization.internal.TaggedDecoder;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlinx.serialization.encoding.Decoder;
import okhttp3.CertificatePinner;
import okhttp3.Address;
import okhttp3.Handshake;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReflectionTask extends Lambda implements Function0 {
    // selects which of the bundled lambda bodies invoke() runs
    public final int kind;
    /**
     * First constructor value, which per kind is a Function2, KotlinType, AbstractParser,
     * TaggedDecoder or CertificatePinner.
     */
    public final Object owner;
    /**
     * Per kind this is a String, a value used only in error text, a ByteArrayInputStream, a
     * DeserializationStrategy, the host name for kind 4, or a Handshake in the default certificate
     * branch.
     */
    public final Object argument;
    /**
     * Per kind this is a Continuation, a KClassImpl, a DeserializedMemberScope, the certificate
     * list for kind 4, or an Address in the default certificate branch; kind 3 never reads it.
     */
    public final Object receiver;
    /**
     * Parameters map in order to owner, argument and receiver, so the caller must pass them in the
     * layout the chosen kind casts to.
     */
    public ReflectionTask(Object entityDesc, Object matchContext, Object memberOwner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = entityDesc;
        this.argument = matchContext;
        this.receiver = memberOwner;
    }
    /**
     * Fixes kind at 4 and stores the list in receiver and the domain in argument, the reverse of
     * the parameter order.
     */
    public ReflectionTask(CertificatePinner certificateHolder, List selectedList, String domain) {
        super(0);
        this.kind = 4;
        this.owner = certificateHolder;
        this.receiver = selectedList;
        this.argument = domain;
    }

    /**
     * For kind 4 the stored list is cleaned for the domain when the pinner has a chain cleaner; if
     * there is no cleaner, or the result is null, the list is used as given. It is then copied
     * into a new ArrayList with every element cast to X509Certificate, so a non-X509 element
     * throws ClassCastException. Any other kind reads a Handshake and an Address and returns the
     * cleaned peer chain for the address host.
     */
    public List collectCertificates() {
        int n = this.kind;
        Object trustManager = this.argument;
        Object certificateHolder = this.receiver;
        Object chainProvider = this.owner;
        switch (n) {
            default: {
                CertificateChainCleaner certificateResolver = ((CertificatePinner) chainProvider).getCertificateChainCleaner$okhttp();
                r_2.j(certificateResolver);
                List list = ((Handshake) trustManager).peerCertificates();
                String string = ((Address) certificateHolder).url().host();
                return certificateResolver.clean(list, string);
            }
            case 4: {
                CertificateChainCleaner certificateResolver = ((CertificatePinner) chainProvider).getCertificateChainCleaner$okhttp();
                List certificates = null;
                if (certificateResolver != null) {
                    List list = (List) certificateHolder;
                    String string = (String) trustManager;
                    certificates = certificateResolver.clean(list, string);
                }
                if (certificates == null) {
                    certificates = (List) certificateHolder;
                }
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
            // Kind 0 calls the Function2 with the string and 100, then resumes the waiting
            // continuation with SingletonHolder.INSTANCE_B, so the suspension ends only after the
            // callback returns.
            case 0: {
                ((Function2)owner).invoke(((String)((Object)argument)), 100);
                ((Continuation)receiver).resumeWith(SingletonHolder.INSTANCE_B);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 accepts only a supertype whose descriptor is a class with a Java class;
                // anything else throws KotlinReflectionInternalError.
                ClassifierDescriptor classifierDescriptor = ((KotlinType)owner).getConstructor().getDeclarationDescriptor();
                if (!(classifierDescriptor instanceof ClassDescriptor)) {
                    throw new KotlinReflectionInternalError("Supertype not a class: " + classifierDescriptor);
                }
                Class clazz = UtilKt.toJavaClass((ClassDescriptor)classifierDescriptor);
                if (clazz == null) {
                    throw new KotlinReflectionInternalError("Unsupported superclass of " + argument + ": " + classifierDescriptor);
                }
                KClassImpl classProxy = (KClassImpl)receiver;
                Class javaClass = classProxy.getJClass();
                Class superclass = javaClass.getSuperclass();
                // The generic superclass is returned when r_2.e accepts superclass and clazz;
                // otherwise clazz is looked up among the implemented interfaces.
                if (r_2.e((Object)superclass, (Object)clazz)) {
                    java.lang.reflect.Type type = javaClass.getGenericSuperclass();
                    r_2.l((Object)type, (String)"{\n                      \u2026ass\n                    }");
                    return type;
                }
                // The index found in getInterfaces is reused for getGenericInterfaces, because
                // both arrays list interfaces in the same order; a negative index means clazz is
                // neither the superclass nor an interface.
                int idx = ArrayUtils.indexOf((Class<?>)clazz, (Class[])javaClass.getInterfaces());
                if (idx < 0) {
                    throw new KotlinReflectionInternalError("No superclass of " + argument + " in Java reflection for " + classifierDescriptor);
                }
                java.lang.reflect.Type type = javaClass.getGenericInterfaces()[idx];
                r_2.l((Object)type, (String)"{\n                      \u2026ex]\n                    }");
                return type;
            }
            case 2: {
                // Kind 2 reads one length-delimited message from the stream, using the extension
                // registry from the scope's deserialization components.
                AbstractParser baseDeserializer = (AbstractParser)owner;
                Object manager = ((DeserializedMemberScope)receiver).getC().getComponents();
                ExtensionRegistryLite storageConfig = ((DeserializationComponents)manager).getExtensionRegistryLite();
                return ((Parser)baseDeserializer).parseDelimitedFrom((ByteArrayInputStream)argument, storageConfig);
            }
            case 3: {
                // Kind 3 uses the TaggedDecoder itself as the Decoder; getClass throws
                // NullPointerException when owner is null.
                TaggedDecoder drawableUtils = (TaggedDecoder)owner;
                DeserializationStrategy drawableDecoder = (DeserializationStrategy)argument;
                drawableUtils.getClass();
                r_2.m(drawableDecoder, "deserializer");
                return drawableDecoder.deserialize((Decoder)drawableUtils);
            }
            case 4: {
                return this.collectCertificates();
            }
        }
        // Kinds outside 0 to 4 reach this line, and collectCertificates then takes its default
        // branch.
        return this.collectCertificates();
    }
}
