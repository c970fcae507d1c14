/*
 * Builds one H2 file database with Flyway, finds each @Entity class beside Articulo, and opens a
 * persistence unit on it; the tests then run named queries, the static metamodel and some mapping
 * cases there. Directory, URL, entity list and factory are static and set once in migrarYValidar
 * before any test, and all tests write to the same database, so rows one test inserts stay visible
 * to the others. sql writes through raw JDBC, while enTransaccion works through JPA.
 */
package ar.com.syrador.entidades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Parameter;
import javax.persistence.Persistence;
import javax.persistence.Query;

import org.flywaydb.core.Flyway;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The migrations on an empty H2 file, validated by Hibernate against every entity, and the
 * named queries and mapping rules the jobs use, run on that database.
 */
class EsquemaTest {

    @TempDir
    static Path dir;
    static String url;
    static List<Class<?>> entidades = new ArrayList<>();
    static EntityManagerFactory emf;

    @BeforeAll
    static void migrarYValidar() throws Exception {
        url = "jdbc:h2:file:" + dir.toAbsolutePath() + "/catalogo;MODE=LEGACY";
        Flyway flyway = new Flyway();
        flyway.setDataSource(url, "sa", "");
        flyway.migrate();
        // Scans the compiled class files beside Articulo.class; this works only while classes sit
        // in a directory, since new File on a jar URI throws.
        for (File f : new File(Articulo.class.getResource("Articulo.class").toURI()).getParentFile().listFiles()) {
            // Every file name is tried as a class, inner and generated ones included; only those
            // carrying @Entity are kept.
            Class<?> c = Class.forName("ar.com.syrador.entidades." + f.getName().replace(".class", ""));
            if (c.isAnnotationPresent(Entity.class)) {
                entidades.add(c);
            }
        }
        emf = Persistence.createEntityManagerFactory("catalogo-test",
                Map.of("javax.persistence.jdbc.url", url, "hibernate.loaded_classes", entidades));
    }

    @AfterAll
    static void cerrar() {
        emf.close();
    }

    static void sql(String... sentencias) throws Exception {
        // Opens a fresh connection per call; JDBC connections auto-commit by default, so each
        // statement is stored before the JPA side reads.
        try (Connection con = DriverManager.getConnection(url, "sa", ""); Statement st = con.createStatement()) {
            for (String s : sentencias) {
                st.executeUpdate(s);
            }
        }
    }

    /**
     * Commits only when the work returns normally; an exception skips the commit and propagates
     * after the manager is closed.
     */
    static void enTransaccion(Consumer<EntityManager> trabajo) {
        EntityManager em = emf.createEntityManager();
        try {
            em.getTransaction().begin();
            trabajo.accept(em);
            em.getTransaction().commit();
        } finally {
            em.close();
        }
    }

    @Test
    void todasLasConsultasConNombreCorren() throws Exception {
        // Guards against an empty scan, which would let every later loop pass without running
        // anything.
        assertTrue(entidades.size() >= 30, "entidades: " + entidades);
        List<String> corridas = new ArrayList<>();
        enTransaccion(em -> {
            for (Class<?> c : entidades) {
                NamedQueries nqs = c.getAnnotation(NamedQueries.class);
                for (NamedQuery nq : nqs == null ? new NamedQuery[0] : nqs.value()) {
                    Query q = em.createNamedQuery(nq.name());
                    for (Parameter<?> p : q.getParameters()) {
                        if (p.getName() != null) {
                            // A parameter written inside in(: gets the list [0], because an IN
                            // needs a collection; every other named parameter is bound to null.
                            q.setParameter(p.getName(), nq.query().contains("in(:" + p.getName()) ? Collections.singletonList(0) : null);
                        } else {
                            q.setParameter(p.getPosition(), null);
                        }
                    }
                    // JPA refuses getResultList on an UPDATE, so those queries go through
                    // executeUpdate instead.
                    if (nq.query().trim().toUpperCase().startsWith("UPDATE")) {
                        q.executeUpdate();
                    } else {
                        q.getResultList();
                    }
                    corridas.add(nq.name());
                }
            }
            // Fails if graph.articuloRubro.full is not declared, since getEntityGraph throws for
            // an unknown name.
            em.createQuery("SELECT r FROM ArticuloRubro r").setHint("javax.persistence.fetchgraph",
                    em.getEntityGraph("graph.articuloRubro.full")).getResultList();
        });
        // The criteria DAOs read the static metamodel that Hibernate fills from these entities.
        for (Class<?> c : entidades) {
            // Each entity X must have a class X_ whose public static fields were all filled once
            // the factory was built.
            for (Field f : Class.forName(c.getName() + "_").getFields()) {
                assertNotNull(f.get(null), f.toString());
            }
        }
        // Names some queries that must be among those run, so losing their @NamedQuery
        // declarations fails here.
        assertTrue(corridas.containsAll(Arrays.asList("Articulo.test", "Configuracion.countByFinalidadAndVariable",
                "Descuento.findGeneral", "Sucursal.findById", "PedidoPlazo.findById")), corridas.toString());
    }

    @Test
    void configuracionSembradaYNuevasFueraDeLosIdsFijos() {
        enTransaccion(em -> {
            // Row 0 comes from the migrations' seed data, not from this test.
            Configuracion fecha = em.find(Configuracion.class, 0);
            assertEquals("26/09/2013 19:07", fecha.getValor());
            assertEquals(1L, em.createNamedQuery("Configuracion.countByFinalidadAndVariable")
                    .setParameter("finalidad", "Presupuesto").setParameter("variable", "rutaimagen").getSingleResult());
            Configuracion nueva = em.merge(new Configuracion(null, "Pedido", "pedidoActual", "1"));
            em.flush();
            // New rows must get ids of 1000 or more, clear of the fixed ids of seeded rows.
            assertTrue(nueva.getId() >= 1000, "id generado " + nueva.getId());
        });
    }

    @Test
    void descuentoPorMarcaYGeneral() throws Exception {
        // The general discount is the one linked to the empty marca id; Bosch's 0.8 is linked to
        // 'BO'.
        sql("INSERT INTO marca (id, descripcion) VALUES ('BO', 'Bosch')",
                "INSERT INTO descuento (id, descripcion, coeficiente, habilitado) VALUES (1, 'general', '0.9', '1'), (2, 'bosch', '0.8', '1')",
                "INSERT INTO Descuentoespecial (marca_id, descuento_id) VALUES ('', 1), ('BO', 2)");
        enTransaccion(em -> {
            List<?> pares = em.createNamedQuery("Descuento.findAllCoeficientesByMarca").getResultList();
            // The two Descuentoespecial rows inserted above give two pairs.
            assertEquals(2, pares.size());
            Marca bosch = em.find(Marca.class, "BO");
            assertEquals("0.8", em.createNamedQuery("Descuento.findByMarca", Descuento.class)
                    .setParameter("marca", bosch).getSingleResult().getCoeficiente());
            assertEquals("0.9", em.createNamedQuery("Descuento.findGeneral", Descuento.class).getSingleResult().getCoeficiente());
        });
        sql("INSERT INTO marca (id, descripcion) VALUES ('NG', 'NGK')");
        // Persisted in its own transaction and read back in a later one, so the check goes through
        // the database and not the same persistence context.
        enTransaccion(em -> {
            Descuentoespecial nuevo = new Descuentoespecial();
            nuevo.setMarcaId(em.find(Marca.class, "NG"));
            nuevo.setDescuento(em.find(Descuento.class, 2));
            em.persist(nuevo);
        });
        enTransaccion(em -> assertEquals("0.8", em.createNamedQuery("Descuento.findByMarca", Descuento.class)
                .setParameter("marca", em.find(Marca.class, "NG")).getSingleResult().getCoeficiente()));
    }

    @Test
    void etiquetasDeMotoresYModelosEnLosCombos() throws Exception {
        // Motor 0 leaves every numeric column null; its label below is then just its name.
        sql("INSERT INTO combustible VALUES (1, 'Nafta')", "INSERT INTO fabricanteMotor VALUES (1, 'FIAT')",
                "INSERT INTO motor VALUES (10, 1600, 4, 79.5, '1.6 8v', 90, 8, 1, 1), (0, null, null, null, 'Sin motor', null, null, 1, null)",
                "INSERT INTO fabricanteModelo VALUES (1, 'FIAT')",
                "INSERT INTO modelo VALUES (5, 'Uno', 1990, 2000, 1), (6, 'Palio', 1996, 2010, 1)");
        enTransaccion(em -> {
            List<Motor> motores = em.createNamedQuery("Motor.findByFabricanteMotor", Motor.class)
                    .setParameter("fabricantemotor", em.find(Fabricantemotor.class, 1)).getResultList();
            // Motor 10's label joins the inserted 1600, 79.5, 4 and 8 with the fuel name and the
            // motor name.
            assertEquals(Arrays.asList("Sin motor", "Cm3: 1600 Diam: 79.5 Cil: 4 Valv: 8 - Nafta - 1.6 8v"),
                    Arrays.asList(motores.get(0).toString(), motores.get(1).toString()));
            List<Modelo> modelos = em.createNamedQuery("Modelo.findByFabricante", Modelo.class)
                    .setParameter("fabricanteModelo", em.find(Fabricantemodelo.class, 1)).getResultList();
            // Palio precedes Uno though inserted after it, so the order comes from the query.
            assertEquals("[Palio, Uno]", modelos.toString());
        });
    }
}
