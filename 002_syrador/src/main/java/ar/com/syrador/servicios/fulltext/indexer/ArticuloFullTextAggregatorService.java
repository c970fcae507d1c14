/*
 * Builds the full-text view of each article by loading all articles into a map keyed by a
 * composite of code, supermedida and brand id, then running four passes that each load one related
 * table and merge its rows into the matching article. Each pass rebuilds the same key from its row
 * with ArticuloFullText.getPk and looks it up in the shared map, so rows whose key matches no
 * article add nothing. The map's values, carrying all merged data, are what findAll returns.
 */
package ar.com.syrador.servicios.fulltext.indexer;

import ar.com.syrador.dao.fulltext.ArticuloDao;
import ar.com.syrador.dao.fulltext.ArticuloFabricanteDao;
import ar.com.syrador.dao.fulltext.ArticuloModeloMotorDao;
import ar.com.syrador.dao.fulltext.ArticuloMotorDao;
import ar.com.syrador.dao.fulltext.ModeloMotorDao;
import ar.com.syrador.dao.migration.ArticuloModeloDao;
import ar.com.syrador.entidadesLocales.fulltext.ArticuloFabricanteFullText;
import ar.com.syrador.entidadesLocales.fulltext.ArticuloFullText;
import ar.com.syrador.entidadesLocales.fulltext.ArticuloModeloFullText;
import ar.com.syrador.entidadesLocales.fulltext.ArticuloModeloMotorFullText;
import ar.com.syrador.entidadesLocales.fulltext.ArticuloMotorFullText;
import ar.com.syrador.entidadesLocales.fulltext.ModeloMotorFullText;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
public class ArticuloFullTextAggregatorService  implements AggregatorService<ArticuloFullText>{

    private static final Logger logger = LoggerFactory.getLogger(ServiceFullTextIndexerBean.class);

    @Inject
    private ArticuloFabricanteDao articuloFabricanteDao ;
    @Inject
    private ArticuloModeloMotorDao articuloModeloMotorDao;
    @Inject
    private ArticuloModeloDao modeloDao;
    @Inject
    private ArticuloMotorDao articuloMotorDao;
    @Inject
    private ArticuloDao articuloDao;
    @Inject
    private ModeloMotorDao modeloMotorDao;

    /**
     * Every pass mutates the articles from the first call in place, so articuloDao.findAll must
     * run first; the later passes only add models, engines, manufacturers and manufacturer codes,
     * and the same model or manufacturer can reach an article through more than one pass.
     */
    @Override
    public Collection<ArticuloFullText> findAll(){
        Map<String, ArticuloFullText> articulos = articuloDao.findAll();
        addArticuloModeloMotorData(articulos);
        addArticuloFabricanteData(articulos);
        addArticuloModeloData(articulos);
        addArticuloMotorData(articulos);
        return articulos.values();
    }

    /**
     * Attaches manufacturer part codes; unlike the other passes, a row without a matching article
     * is logged as an error instead of being skipped silently.
     */
    private void addArticuloFabricanteData(Map<String, ArticuloFullText> articulos){
        List<ArticuloFabricanteFullText> articuloFabricantes = articuloFabricanteDao.findAll();

        for(ArticuloFabricanteFullText articuloFabricante : articuloFabricantes){
            String artPk =  ArticuloFullText.getPk(articuloFabricante.getCodigo(),
                    articuloFabricante.getSupermedida(), articuloFabricante.getMarcaId() );

            ArticuloFullText art = articulos.get(artPk);
            if(art == null) {
                logger.error("Articulo fabricante no asociado a ningun articulo. Codigo {} Marca{} Supermedida{} ", articuloFabricante.getCodigo(),
                        articuloFabricante.getMarcaId(), articuloFabricante.getSupermedida());
            } else {
                art.addCodigoFabricante(articuloFabricante.getCodigoFabricante());
            }


        }
    }

    /**
     * From each article–model–engine row, adds the model, the engine, and both the model's
     * manufacturer and the engine's manufacturer to the article.
     */
    private void addArticuloModeloMotorData(Map<String, ArticuloFullText> articulos){
        List<ArticuloModeloMotorFullText> modelosMotor = articuloModeloMotorDao.findAll();

        for(ArticuloModeloMotorFullText modeloMotor : modelosMotor){
            String artPk = ArticuloFullText.getPk( modeloMotor.getCodigo() , modeloMotor.getSupermedida(),
                    modeloMotor.getMarcaId());

            ArticuloFullText art = articulos.get(artPk);
            if(art != null) {
                art.addModelo(modeloMotor.getModelo());
                art.addMotor(modeloMotor.getMotor());
                art.addFabricante(modeloMotor.getFabricanteModelo());
                art.addFabricante(modeloMotor.getMotor().getFabricante());
            }
        }
    }

    /**
     * Adds models linked directly to an article, together with the model's manufacturer.
     */
    private void addArticuloModeloData(Map<String, ArticuloFullText> articulos){
        List<ArticuloModeloFullText> modelos= modeloDao.findAll();

        for(ArticuloModeloFullText modelo : modelos) {
            String artPk = ArticuloFullText.getPk(modelo.getCodigo(), modelo.getSupermedida(), modelo.getMarcaId());
            ArticuloFullText art = articulos.get(artPk);

            if (art != null ) {
                art.addModelo(modelo.getModelo());
                art.addFabricante(modelo.getFabricante());
            }
        }
    }

    private void addArticuloMotorData(Map<String, ArticuloFullText> articulos){
        List<ArticuloMotorFullText> motores = articuloMotorDao.findAll();
        // Models grouped by engine id are fetched once, so each engine row can pull in every model
        // that uses that engine without a query per row.
        Map<Integer,Collection<ModeloMotorFullText>>  modelosMotor = modeloMotorDao.findGroupByMotor();

        for(ArticuloMotorFullText motor : motores) {
            String artPk = ArticuloFullText.getPk(motor.getCodigo(), motor.getSupermedida(), motor.getMarcaId());
            ArticuloFullText art = articulos.get(artPk);

            if (art != null) {
                art.addMotor(motor.getMotor());
                art.addFabricante(motor.getMotor().getFabricante());
            }

            // For an article tied to an engine, every model fitted with that engine is also added
            // with its manufacturer; an engine with no grouped models adds nothing more.
            Collection<ModeloMotorFullText> modelos = modelosMotor.get(motor.getMotor().getId());
            if(art != null && modelos != null){
                for(ModeloMotorFullText modeloMotor : modelos){
                    art.addModelo(modeloMotor.getModelo());
                    art.addFabricante(modeloMotor.getFabricanteModelo());
                }
            }
        }
    }
}
