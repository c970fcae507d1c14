/*
 * Rebuilds the Lucene article index with facets and swaps it in as the live index. indexArticulos
 * gathers the aggregated articles, turns each into a Lucene document through getDocument, and
 * writes them into temporary index and taxonomy directories; swapIndexFiles then moves the
 * temporary index into the current index directory. The swap only makes sense after a successful
 * indexing run, which indexArticulosAndSwapFiles keeps by calling the two in that order.
 */
package ar.com.syrador.servicios.fulltext.indexer;

import ar.com.syrador.entidadesLocales.fulltext.ArcoreFacet;
import ar.com.syrador.entidadesLocales.fulltext.ArticuloFullText;
import ar.com.syrador.entidadesLocales.fulltext.MotorFullText;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.servicios.fulltext.BaseFullTextServiceBean;
import ar.com.syrador.servicios.impl.ServiceArchivosBean;
import ar.com.syrador.utiles.CollectionUtils;
import ar.com.syrador.utiles.FileUtils;
import ar.com.syrador.utiles.StringUtils;
import ar.com.syrador.utiles.messages.Message;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.IntField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.facet.FacetField;
import org.apache.lucene.facet.FacetsConfig;
import org.apache.lucene.facet.taxonomy.TaxonomyWriter;
import org.apache.lucene.facet.taxonomy.directory.DirectoryTaxonomyWriter;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

@Named
public class ServiceFullTextIndexerBean extends BaseFullTextServiceBean implements ServiceFullTextIndexer {

    private static final Logger logger = LoggerFactory.getLogger(ServiceFullTextIndexerBean.class);

    @Inject
    private AggregatorService<ArticuloFullText> articuloAggregatorService;

    /**
     * RAM buffer in megabytes that the IndexWriter fills before flushing a segment to disk.
     */
    private static final double FULLTEXT_INDEX_BUFFER_SIZE = 100d;

    /**
     * OpenMode.CREATE discards any index already in the directory, so each run starts from an
     * empty temporary index instead of appending to the previous run's documents.
     */
    private IndexWriter createWriter(Directory dir) throws IOException {
        IndexWriterConfig iwc = new IndexWriterConfig(buildAnalyzer());
        iwc.setOpenMode(IndexWriterConfig.OpenMode.CREATE);
        iwc.setRAMBufferSizeMB(FULLTEXT_INDEX_BUFFER_SIZE);
        return new IndexWriter(dir,iwc);
    }

    /**
     * The taxonomy is recreated as well, so its facet ordinals belong only to the documents
     * written in this run.
     */
    private TaxonomyWriter createTaxoWriter(Directory taxoDir) throws IOException {
        return new DirectoryTaxonomyWriter(taxoDir, IndexWriterConfig.OpenMode.CREATE);
    }

    /**
     * Maps one aggregated article to a Lucene document. Only the id is stored, so search hits
     * yield ids and everything else is indexed for matching only. Multi-valued collections are
     * flattened into one space-separated text field, except manufacturer codes, which get one
     * field per code.
     */
    private Document getDocument(ArticuloFullText art){

        Document doc = new Document();
        IntField id = new IntField(ArticuloFullText.ID, art.getId(), Field.Store.YES);
        doc.add(id);
        doc.add(new TextField(ArticuloFullText.CODIGO, art.getCodigo(), Field.Store.NO));
        doc.add(new TextField(ArticuloFullText.CODIGO_COMERCIAL, art.getCodigoComercial(), Field.Store.NO));

        for(String codigoFabricante : art.getCodigoFabricante()){
            doc.add(new TextField(ArticuloFullText.CODIGO_FABRICANTE, codigoFabricante, Field.Store.NO));
        }
        String fabricantes = StringUtils.collectionToDelimitedString(art.getFabricantes(), " ");
        doc.add(new TextField(ArticuloFullText.FABRICANTE, fabricantes, Field.Store.NO));
        doc.add(new TextField(ArticuloFullText.DESCRIPCION_LARGA, art.getDescripcionLarga(), Field.Store.NO));
        doc.add(new TextField(ArticuloFullText.SUBRUBRO, art.getSubrubro(), Field.Store.NO));
        doc.add(new TextField(ArticuloFullText.RUBRO, art.getRubro(), Field.Store.NO));
        doc.add(new TextField(ArticuloFullText.MARCA, art.getMarca(), Field.Store.NO));

        String modelos = StringUtils.collectionToDelimitedString(art.getModelos(), " ");
        doc.add(new TextField(ArticuloFullText.MODELO, modelos, Field.Store.NO));

        // Each engine becomes its name, valve count and litres joined by spaces, and the engines
        // are then joined by spaces one after another, so all of an article's engine data is
        // searchable in a single field.
        String motores = CollectionUtils.collectionToDelimitedString(art.getMotores(), " ", new CollectionUtils.Transformer<MotorFullText, String>() {
            @Override
            public String transform(MotorFullText source) {
                StringBuilder sb = new StringBuilder(source.getMotor())
                        .append(" ")
                        .append(source.getValvulas())
                        .append(" ")
                        .append(source.getCilindradaLitros());
                return sb.toString();
            }
        });
        doc.add(new TextField(ArticuloFullText.MOTOR, motores, Field.Store.NO));

        String combustibleText = CollectionUtils.collectionToDelimitedString(art.getMotores(), " ", new CollectionUtils.Transformer<MotorFullText, String>() {
            @Override
            public String transform(MotorFullText source) {
                return source.getCombustible();
            }
        });
        // The fuel field is added only when the joined fuel text is not empty, so articles without
        // fuel data carry no such field.
        if(!StringUtils.isEmpty(combustibleText))
            doc.add(new TextField(ArticuloFullText.COMBUSTIBLE, combustibleText, Field.Store.NO));

        //FACETS
        if(!StringUtils.isEmpty(art.getSubrubro())) {
            // Subrubro and marca are single-valued facets added only when present; models and
            // engines below add one facet value per entry, and engines use their id rather than
            // their name as the facet label.
            FacetField subrubroFacet = new FacetField(ArcoreFacet.FacetEnum.SUBRUBRO.getDimension(), art.getSubrubro());
            doc.add(subrubroFacet);
        }

        if(!StringUtils.isEmpty(art.getMarca())) {
            FacetField marcaFacet = new FacetField(ArcoreFacet.FacetEnum.MARCA.getDimension(), art.getMarca());
            doc.add(marcaFacet);
        }

        for(String modelo : art.getModelos()) {
            doc.add(new FacetField(ArcoreFacet.FacetEnum.MODELO.getDimension(), modelo));
        }

        for(MotorFullText motor : art.getMotores()) {
            doc.add(new FacetField(ArcoreFacet.FacetEnum.MOTOR.getDimension(), motor.getId().toString()));
        }

        return doc;
    }


    @Override
    @Transactional(value = "migrationTransactionManager")
    public void indexArticulosAndSwapFiles(){
        // If indexing throws, the swap is never reached and the live index stays as it was.
        indexArticulos();
        swapIndexFiles();
    }

    @Override
    @Transactional(value = "migrationTransactionManager")
    public void indexArticulos(){
        logger.info("Fulltext - Indexando base de datos...");
        long timeStart = System.currentTimeMillis();
        // All articles are aggregated in memory before any writer is opened.
        Collection<ArticuloFullText> articulos = articuloAggregatorService.findAll();
        // toSeconds truncates, so a load taking under one second logs 0.
        logger.info("Fulltext - Búsqueda de datos realizada ({} seg)", TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - timeStart));

        // Closing the writers in try-with-resources commits the index and the taxonomy to the
        // temporary directories. The directories are closed after the writers.
        try (Directory dir = FSDirectory.open(ServiceArchivosBean.StaticContentEnum.FULL_TEXT_INDEX_TEMPORAL_DIR.getPath());
             Directory taxoDir = FSDirectory.open(ServiceArchivosBean.StaticContentEnum.TEMPORAL_FULL_TEXT_FACETS.getPath());
             IndexWriter indexWriter = createWriter(dir);
             TaxonomyWriter taxonomyWriter = createTaxoWriter(taxoDir)) {

            timeStart = System.currentTimeMillis();
            // FacetsConfig.build replaces each FacetField with indexed taxonomy data through the
            // taxonomy writer, so every document has to pass through it before addDocument.
            FacetsConfig facetsConfig = getFacetConfig();

            for(ArticuloFullText articuloFullText : articulos) {
                Document document = facetsConfig.build(taxonomyWriter, getDocument(articuloFullText));
                indexWriter.addDocument(document);
            }

            // Merging down to one segment makes the finished index compact for searching, at the
            // cost of extra time at the end of the run.
            indexWriter.forceMerge(1);
            logger.info("Fulltext - Indices generados ({} milis) ", System.currentTimeMillis() - timeStart);

        }  catch (IOException e)
        {
            // The IOException is logged with its stack trace and surfaced as a ServiceException
            // carrying the indexing error message.
            logger.error("Se produjo un error al indexar los articulos",e);
            throw new ServiceException(Message.FULL_TEXT_INDEXING_ERROR);
        }


    }


    @Override
    public void swapIndexFiles(){

        // Order matters: an old backup is cleared so the live index can be moved onto that path,
        // the live index is moved aside, the new one takes its place, and the backup is deleted
        // once the swap has succeeded.
        try{
            Path tempDirectory = ServiceArchivosBean.StaticContentEnum.FULL_TEXT_INDEX_TEMPORAL_DIR.getPath();
            Path currentDirectory = ServiceArchivosBean.StaticContentEnum.FULL_TEXT_INDEX_DIR.getPath();
            Path backupDirectory = ServiceArchivosBean.StaticContentEnum.FULL_TEXT_INDEX_BACKUP_DIR.getPath();
            FileUtils.deleteDirectoryIfExist(backupDirectory);
            // On the first run no live index exists yet, so there is nothing to back up.
            if (Files.exists(currentDirectory)) {
                // ATOMIC_MOVE makes the rename fail with an IOException when the file system
                // cannot do it atomically, instead of falling back to a copy.
                Files.move(currentDirectory, backupDirectory, StandardCopyOption.ATOMIC_MOVE);
            }
            Files.move(tempDirectory, currentDirectory, StandardCopyOption.ATOMIC_MOVE);
            FileUtils.deleteDirectoryIfExist(backupDirectory);

        }catch(IOException e){
            // If the second move fails, the final deletion is skipped and the previous index
            // remains in the backup directory.
            logger.error("Error cuando se intentaba renombrar los directorios de indexacion" , e);
            throw new ServiceException(Message.FULL_TEXT_INDEXING_ERROR);
        }

    }
}
