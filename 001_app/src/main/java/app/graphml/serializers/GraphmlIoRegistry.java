/*
 * Configures the inherited GraphIoHandler for reading and writing graphs, with extra handlers
 * wherever the graph is a ViewGraph. The constructor fills the registry's own element writer and
 * reader lists and registers fifteen serializers and fifteen matching deserializers on the handler
 * itself. Each overridden hook first calls the inherited version and then adds handlers, value
 * codecs, class-to-handler bindings, lookup providers and default properties to the registry it is
 * given. Class objects for those bindings are looked up by name once and kept in static fields
 * shared by every instance. Collaborators built with this registry can reach the writer and reader
 * lists through the static accessors at the end.
 */
package app.graphml.serializers;

import java.util.LinkedList;
import java.util.List;

import app.navigation.ViewStyleSerializer;
import app.navigation.ViewSerializer;
import app.navigation.ViewGraph;

public class GraphmlIoRegistry extends q.h.q.GraphIoHandler {
    /**
     * Element writers with the newest first, because addWriter inserts at index 0; field
     * initializers run before the constructor body, so registerDefaults can already add to this
     * list.
     */
    private List writers = new LinkedList();
    /**
     * Element readers, ordered the same way as writers: the last one added by addReader comes
     * first.
     */
    private List readers = new LinkedList();
    
    
    // Class objects resolved by name on first use
    static Class labelModelClass;
    static Class parameterModelClass;
    static Class propertyClass;
    static Class nodeLabelClass;
    static Class edgeLabelClass;
    static Class edgeStyleClass;
    static Class portClass;
    static Class nodeRealizerClass;
    static Class groupClass;
    static Class edgeRealizerClass;
    static Class labelLayoutClass;
    static Class graphmlHandlerClass;
    static Class arrowClass;
    
    
    /**
     * Registers the parameter model and property handler for every graph, but the label model only
     * when createLabelModel returns one, so non-view graphs get no label model binding at all.
     */
    protected void registerCoreModels( graphs.base.Graph graph,  q.h.q.m.OutputRegistry registry ) {
        super.registerCoreModels(graph, registry);
        q.h.q.m.C labelModel = createLabelModel(graph, registry);
        if (labelModel != null) {
            // The class is loaded only the first time a label model is registered; later calls
            // reuse the cached Class.
            if (labelModelClass == null) {
                labelModelClass = loadClass("q.h.q.m.C");
            }
            registry.register(labelModelClass, labelModel);
        }
        if (parameterModelClass == null) {
            parameterModelClass = loadClass("q.h.q.q.q6");
        }
        // propertyClass is shared with addWriterTypes, so whichever of the two runs first performs
        // the lookup.
        registry.register(parameterModelClass, new ParameterModelSerializer(null));
        if (propertyClass == null) {
            propertyClass = loadClass("q.h.q.oD");
        }
        registry.register(propertyClass, new PropertyHandler(null));
    }
    
    /**
     * Returns a SmartLabelModel only for a ViewGraph that has a LabelLayout attached; in every
     * other case it returns null, which registerCoreModels takes as "register nothing".
     */
    protected q.h.q.m.C createLabelModel( graphs.base.Graph graph,  q.h.q.m.OutputRegistry registry ) {
        if (graph instanceof ViewGraph) {
            app.navigation.layout.LabelLayout layout = 
                app.navigation.layout.LabelLayout.find(graph);
            if (layout != null) {
                return new SmartLabelModel(layout, graph);
            }
        }
        return null;
    }
    
    /**
     * The three steps only touch this instance's lists and the inherited serializer registrations,
     * so their order affects only the resulting list order, not which entries exist.
     */
    public GraphmlIoRegistry() {
        this.registerDefaults();
        this.registerReaders();
        this.registerWriters();
    }
    
    /**
     * For a ViewGraph the node, edge, group and graph handlers are added in that order; the
     * default handler is always added last, for any kind of graph.
     */
    protected void addInputHandlers( graphs.base.Graph graph,  q.h.q.input.InputRegistry out ) {
        super.addInputHandlers(graph, out);
        if (graph instanceof ViewGraph) {
            out.addInputHandler(this.createNodeWriter());
            out.addInputHandler(this.createEdgeWriter());
            out.addInputHandler(this.createGroupWriter());
            out.addInputHandler(this.createGraphWriter());
        }
        out.addInputHandler(this.createDefaultWriter());
    }
    
    /**
     * Each factory method is protected so a subclass can supply its own handler; all of them pass
     * this registry to the handler they build.
     */
    protected q.h.q.input.InputHandler createGraphWriter() {
        return new GraphWriter(this);
    }
    
    protected q.h.q.input.InputHandler createNodeWriter() {
        return new NodeWriter(this);
    }
    
    protected q.h.q.input.InputHandler createEdgeWriter() {
        return new EdgeWriter(this);
    }
    
    protected q.h.q.input.InputHandler createGroupWriter() {
        return new GroupWriter(this);
    }
    
    protected q.h.q.input.InputHandler createDefaultWriter() {
        return new DefaultWriter(this);
    }
    
    /**
     * Mirrors addInputHandlers on the output side: graph, edge and node parsers only for a
     * ViewGraph, then the default parser for every graph.
     */
    protected void addReaderModels( graphs.base.Graph graph,  q.h.q.m.OutputRegistry registry ) {
        super.addReaderModels(graph, registry);
        if (graph instanceof ViewGraph) {
            registry.addOutputHandler(this.createGraphParser());
            registry.addOutputHandler(this.createEdgeParser());
            registry.addOutputHandler(this.createNodeParser());
        }
        registry.addOutputHandler(this.createDefaultParser());
    }
    
    protected q.h.q.m.OutputHandler createDefaultParser() {
        return new DefaultParser(this);
    }
    
    protected q.h.q.m.OutputHandler createNodeParser() {
        return new NodeParser(this);
    }
    
    protected q.h.q.m.OutputHandler createEdgeParser() {
        return new EdgeParser(this);
    }
    
    protected q.h.q.m.OutputHandler createGraphParser() {
        return new GraphParser(this);
    }
    
    /**
     * Eleven value codecs are added as serializers, a new instance each time the hook runs;
     * addWriterSerializers adds the same eleven types as deserializers, so the two lists mirror
     * each other.
     */
    protected void registerCoreModelSerializers( graphs.base.Graph graph,  q.h.q.m.OutputRegistry registry ) {
        super.registerCoreModelSerializers(graph, registry);
        registry.addSerializer(new ArrowCodec());
        registry.addSerializer(new LineTypeCodec());
        registry.addSerializer(new ColorCodec());
        registry.addSerializer(new FontCodec());
        registry.addSerializer(new InsetsCodec());
        registry.addSerializer(new PointCodec());
        registry.addSerializer(new RectangleCodec());
        registry.addSerializer(new ImageCodec());
        registry.addSerializer(new IconCodec());
        registry.addSerializer(new StrokeCodec());
        registry.addSerializer(new PaintCodec());
    }
    
    /**
     * Same codec types and order as registerCoreModelSerializers, here registered as deserializers
     * on the input registry.
     */
    protected void addWriterSerializers( graphs.base.Graph graph,  q.h.q.input.InputRegistry out ) {
        super.addWriterSerializers(graph, out);
        out.addDeserializer(new ArrowCodec());
        out.addDeserializer(new LineTypeCodec());
        out.addDeserializer(new ColorCodec());
        out.addDeserializer(new FontCodec());
        out.addDeserializer(new InsetsCodec());
        out.addDeserializer(new PointCodec());
        out.addDeserializer(new RectangleCodec());
        out.addDeserializer(new ImageCodec());
        out.addDeserializer(new IconCodec());
        out.addDeserializer(new StrokeCodec());
        out.addDeserializer(new PaintCodec());
    }
    
    /**
     * Registers fifteen deserializers on this handler; calling super.addDeserializer explicitly
     * means a subclass override of addDeserializer is not invoked for these entries.
     */
    private void registerWriters() {
        super.addDeserializer(new ViewSerializer());
        super.addDeserializer(new GeometryDeserializer());
        super.addDeserializer(new FillDeserializer());
        super.addDeserializer(new PositionParser());
        super.addDeserializer(new BorderDeserializer());
        super.addDeserializer(new LabelDeserializer());
        super.addDeserializer(new SmartEdgeLabelModelHandler());
        super.addDeserializer(new ShapeDeserializer());
        super.addDeserializer(new app.navigation.extensions.ExtensionDeserializer());
        super.addDeserializer(new ViewStyleSerializer());
        super.addDeserializer(new app.navigation.ViewPropertySerializer());
        // These last four are the only ones built with a reference to this registry.
        super.addDeserializer(new RealizerDeserializer(this));
        super.addDeserializer(new GroupStateDeserializer(this));
        super.addDeserializer(new TableDeserializer(this));
        super.addDeserializer(new NestedGraphDeserializer(this));
    }
    
    /**
     * Registers the serializer counterparts of registerWriters, one for each of its fifteen
     * entries and in the same order, again through super so subclass overrides are skipped.
     */
    private void registerReaders() {
        super.addSerializer(new ViewSerializer());
        super.addSerializer(new GeometrySerializer());
        super.addSerializer(new FillSerializer());
        super.addSerializer(new PositionSerializer());
        super.addSerializer(new BorderSerializer());
        super.addSerializer(new LabelSerializer());
        super.addSerializer(new SmartEdgeLabelModelSerializer());
        super.addSerializer(new ShapeSerializer());
        super.addSerializer(new app.navigation.extensions.ExtensionSerializer());
        super.addSerializer(new ViewStyleSerializer());
        super.addSerializer(new app.navigation.ViewPropertySerializer());
        super.addSerializer(new RealizerSerializer(this));
        super.addSerializer(new GroupStateSerializer(this));
        super.addSerializer(new TableSerializer(this));
        super.addSerializer(new NestedGraphSerializer(this));
    }
    
    /**
     * Binds six lazily loaded classes plus propertyClass to their deserializers on the input
     * registry; each Class is loaded on the first call only and then cached in its static field.
     */
    protected void addWriterTypes( graphs.base.Graph graph,  q.h.q.input.InputRegistry out ) {
        super.addWriterTypes(graph, out);
        if (edgeStyleClass == null) {
            edgeStyleClass = loadClass("q.h.q.q.ox");
        }
        // The edge style deserializer and the property handler are built with null, while the
        // other deserializers here receive this registry.
        out.register(edgeStyleClass, new EdgeStyleDeserializer(null));
        if (portClass == null) {
            portClass = loadClass("q.h.q.q.o3");
        }
        out.register(portClass, new PortDeserializer(this));
        if (nodeRealizerClass == null) {
            nodeRealizerClass = loadClass("q.h.q.q.qY");
        }
        out.register(nodeRealizerClass, new NodeRealizerDeserializer(this));
        if (groupClass == null) {
            groupClass = loadClass("q.h.q.q.q_");
        }
        out.register(groupClass, new GroupDeserializer(this));
        if (edgeRealizerClass == null) {
            edgeRealizerClass = loadClass("q.h.q.q.u");
        }
        out.register(edgeRealizerClass, new EdgeRealizerDeserializer(this));
        if (labelLayoutClass == null) {
            labelLayoutClass = loadClass("q.h.q.q.qJ");
        }
        out.register(labelLayoutClass, new LabelLayoutDeserializer(this));
        if (propertyClass == null) {
            propertyClass = loadClass("q.h.q.oD");
        }
        out.register(propertyClass, new PropertyHandler(null));
    }
    
    protected void registerDeserializerBindings( graphs.base.Graph graph,  q.h.q.m.OutputRegistry registry ) {
        super.registerDeserializerBindings(graph, registry);
        // The lookup provider is appended after whatever providers the inherited method installed.
        registry.getProviderChain().addProvider(new OutputLookupProvider(this));
        if (graphmlHandlerClass == null) {
            graphmlHandlerClass = loadClass("q.h.q.m.y");
        }
        registry.register(graphmlHandlerClass, new GraphmlHandlerSerializer());
    }
    
    protected void addWriterBindings( graphs.base.Graph graph,  q.h.q.input.InputRegistry out ) {
        super.addWriterBindings(graph, out);
        out.getProviderChain().addProvider(new InputLookupProvider(this));
    }
    
    /**
     * Chooses the element factory in three cases: a ViewGraph with a LabelLayout gets
     * LabelLayoutElementFactory, any other ViewGraph gets ViewGraphElementFactory, and any other
     * graph falls back to the inherited factory.
     */
    protected q.h.q.input.ElementFactory createSerializerFor( q.h.q.input.InputRegistry context,  graphs.base.Graph graph ) {
        if (graph instanceof ViewGraph) {
            if (app.navigation.layout.LabelLayout.find(graph) != null) {
                return new LabelLayoutElementFactory();
            }
            return new ViewGraphElementFactory();
        }
        return super.createSerializerFor(context, graph);
    }
    
    /**
     * Because addWriter and addReader insert at the front, the lists end up reversed:
     * CompositeElementWriter is first and ShapeElementWriter last, GenericElementReader first and
     * PolylineElementReader last.
     */
    protected void registerDefaults() {
        this.addWriter(new ShapeElementWriter());
        this.addWriter(new ImageElementWriter());
        this.addWriter(new GenericElementWriter());
        this.addWriter(new GroupElementWriter());
        this.addWriter(new ProxyElementWriter());
        this.addWriter(new TableElementWriter());
        this.addWriter(new SvgElementWriter());
        this.addWriter(new CompositeElementWriter());
        this.addReader(new PolylineElementReader());
        this.addReader(new ArcElementReader());
        this.addReader(new BezierElementReader());
        this.addReader(new SplineElementReader());
        this.addReader(new QuadCurveElementReader());
        this.addReader(new GenericElementReader());
    }
    
    protected void setWriterDefaults( graphs.base.Graph graph,  q.h.q.m.OutputRegistry registry ) {
        super.setWriterDefaults(graph, registry);
        // Set after the inherited defaults, so that writing is told to ignore realizers it cannot
        // handle.
        registry.setProperty("y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
    }
    
    protected void setReaderDefaults( graphs.base.Graph graph,  q.h.q.input.InputRegistry reader ) {
        super.setReaderDefaults(graph, reader);
        // All three flags are set after the inherited defaults and tell reading to ignore unknown
        // realizers, resource errors and postprocessor errors.
        reader.setProperty("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
        reader.setProperty("y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS", Boolean.TRUE);
        reader.setProperty("y.io.graphml.graph2d.PostprocessorInputHandler.IGNORE_POSTPROCESSOR_ERRORS", Boolean.TRUE);
    }
    
    /**
     * Null is rejected here, so the writer list never holds null; a writer added later comes
     * before every earlier one.
     */
    public void addWriter(ElementWriter serializer) {
        if (serializer == null) {
            throw new IllegalArgumentException("serializer may not be null");
        }
        writers.add(0, serializer);
    }
    
    /**
     * The reader list never holds null; the exception text mentions a serializer even though the
     * argument is a reader.
     */
    public void addReader(ElementReader reader) {
        if (reader == null) {
            throw new IllegalArgumentException("serializer may not be null");
        }
        readers.add(0, reader);
    }
    
    /**
     * List.remove drops only the first equal entry and does nothing if the writer is absent; a
     * writer added twice stays once.
     */
    public void removeWriter(ElementWriter serializer) {
        writers.remove(serializer);
    }
    
    public void removeReader(ElementReader reader) {
        readers.remove(reader);
    }
    
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
     * so callers need no throws clause and a missing class stops registration with an Error.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cause) {
            throw new NoClassDefFoundError(cause.getMessage());
        }
    }
    
    /**
     * Returns the live list, not a copy, so changes made through it alter this registry's writers
     * directly.
     */
    static List getWriters(GraphmlIoRegistry instance) {
        return instance.writers;
    }
    
    static List getReaders(GraphmlIoRegistry instance) {
        return instance.readers;
    }
}
